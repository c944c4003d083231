package app.archive.menu;

import A.N_2;

import Fi.p_2;

import X.X0_2;

import ai.chat.viewmodel.AIChatState;
import ai.chat.viewmodel.AIChatsViewModel;

import app.common.ConsentFormController;
import app.home2.AppStartScreen;
import app.home2.ThemeSyncAction;
import app.ui.ScreenContainerKt;
import app.ui.content.PlanScreenLambda;

import c0.i_2$a_2$a;
import c0.k0_2;
import c0.k1_2;
import c0.t0_2;
import c0.u_2;

import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity;

import eventsystem.EventSystemViewModel;

import ri.F_2;

import v0.M_2;
import v0.M_2$a;
import v0.s_2;

public final class ComposeContentLambda implements p_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The state goes into third, after first and second.
     */
    public ComposeContentLambda(int kind, k0_2 state, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                t0_2 modifierState = (t0_2) this.first;
                X0_2 sheetState = (X0_2) this.second;
                EventSystemViewModel viewModel = (EventSystemViewModel) this.third;
                c0.i_2 composer = (c0.i_2) obj;
                ModalSheetKt.ModalSheetContent(modifierState, sheetState, viewModel, composer, u_2.a(65));
                return F_2.a;
            case 1:
                k1_2 state = (k1_2) this.first;
                AIChatsViewModel aiChatsViewModel = (AIChatsViewModel) this.second;
                k0_2 chatsState = (k0_2) this.third;
                c0.i_2 composer2 = (c0.i_2) obj;
                int changed = ((Integer) obj2).intValue();
                // The body runs only when p allows it for these change bits. Otherwise E is
                // called.
                if (composer2.p(changed & 1, (changed & 3) != 2)) {
                    long color = s_2.h;
                    M_2$a colorPalette = M_2.a;
                    androidx.compose.ui.d_2 modifierConsumeTap = androidx.compose.foundation.a_2.b(androidx.compose.ui.d_2.a_2.a, color, colorPalette);
                    // The content shows only while regenerateRequestAIChatBody is false.
                    boolean chatsState2 = !((AIChatState) state.getValue()).regenerateRequestAIChatBody;
                    androidx.compose.animation.d_2.b(chatsState2, modifierConsumeTap, N_2.c(null, 15), N_2.j(null, 15), null, k0.c_2.b(-2090157034, new PlanScreenLambda(1, chatsState, state, aiChatsViewModel), composer2), composer2, 200112, 16);
                } else {
                    composer2.E();
                }
                return F_2.a;
            default:
                ConsentFormController consentFormController = (ConsentFormController) this.first;
                HomeActivity activity = (HomeActivity) this.second;
                k0_2 showOnLaunch = (k0_2) this.third;
                c0.i_2 composer3 = (c0.i_2) obj;
                int changed2 = ((Integer) obj2).intValue();
                int requestCode = HomeActivity.unusedRequestCode;
                if (composer3.p(changed2 & 1, (changed2 & 3) != 2)) {
                    // The job is rebuilt only when the controller or activity changed, or when
                    // nothing is cached. Recompositions otherwise reuse it.
                    boolean invalid = composer3.A(consentFormController) | composer3.A(activity);
                    Object cached = composer3.y();
                    i_2$a_2$a empty = c0.i_2.a_2.a;
                    if (invalid || cached == empty) {
                        cached = new HomeActivity.NotificationSetupJob(activity, consentFormController, null);
                        composer3.q(cached);
                    }
                    c0.M_2.d((p_2) cached, composer3, F_2.a);
                    AppStartScreen.ProvideStartScreen(showOnLaunch, null, null, null, null, null, composer3, 6);
                    boolean invalid2 = composer3.A(activity);
                    Object cached2 = composer3.y();
                    // The theme action is cached the same way, keyed on the activity alone.
                    if (invalid2 || cached2 == empty) {
                        cached2 = new ThemeSyncAction(showOnLaunch, activity);
                        composer3.q(cached2);
                    }
                    ScreenContainerKt.ScreenContainer((p_2) cached2, composer3, 0);
                } else {
                    composer3.E();
                }
                return F_2.a;
        }
    }

    /**
     * Always kind 0, and flags is not stored.
     */
    public ComposeContentLambda(t0_2 first, X0_2 second, EventSystemViewModel third, int flags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
