/*
 * Holds composable bodies that take a `Composer` and changed-flags, selected by `kind`. Kind 0
 * renders `ModalSheetContent`. Kind 1 draws content on a transparent rectangle that fades in or
 * out with the chat's regenerate-request flag. Any other kind starts a one-time notification setup
 * effect, provides the start screen and hosts `ScreenContainer` with a theme sync action. Kinds 1
 * and other check the changed-flags and skip the group when nothing needs recomposing.
 */
package app.archive.menu;

import androidx.compose.animation.EnterExitTransitionKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SheetState;

import ai.chat.viewmodel.AIChatState;
import ai.chat.viewmodel.AIChatsViewModel;

import app.common.ConsentFormController;
import app.home2.AppStartScreenKt;
import app.home2.ThemeSyncAction;
import app.ui.ScreenContainerKt;
import app.ui.content.PlanScreenLambda;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity;

import eventsystem.EventSystemViewModel;


import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The state argument goes to `third`. For kind 1, `first` is the `AIChatState` holder and
     * `second` the chats view model; for other kinds, `first` is the consent controller and
     * `second` the activity.
     */
    public ComposeContentLambda(int kind, MutableState state, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                MutableState modifierState = (MutableState) this.first;
                SheetState sheetState = (SheetState) this.second;
                EventSystemViewModel viewModel = (EventSystemViewModel) this.third;
                Composer composer = (Composer) obj;
                // This branch ignores the incoming changed-flags and passes a fixed value through
                // `updateChangedFlags`.
                ModalSheetKt.ModalSheetContent(modifierState, sheetState, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            case 1:
                State state = (State) this.first;
                AIChatsViewModel aiChatsViewModel = (AIChatsViewModel) this.second;
                MutableState chatsState = (MutableState) this.third;
                Composer composer2 = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The body runs unless the flags show that nothing changed and the group may be
                // skipped; in that case `skipToGroupEnd` keeps the previous output.
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // `Color(0)` is fully transparent, so the background modifier only supplies a
                    // rectangle shape.
                    long color = ColorKt.Color(0);
                    androidx.compose.ui.graphics.Shape colorPalette = RectangleShapeKt.getRectangleShape();
                    androidx.compose.ui.Modifier modifierConsumeTap = app.ui.ModifierBackgroundKt.backgroundColor(androidx.compose.ui.Modifier.Companion, color, colorPalette);
                    // The content is visible only while no regenerate request is pending, and
                    // flipping that flag animates it out and back in.
                    boolean chatsState2 = !((AIChatState) state.getValue()).getRegenerateRequestAIChatBody();
                    // Both the fade-in and the fade-out use a spring with damping 1 and stiffness
                    // 400, starting or ending at alpha 0.
                    androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(chatsState2, modifierConsumeTap, EnterExitTransitionKt.fadeIn(androidx.compose.animation.core.AnimationSpecKt.spring(1f, 400f, null), 0f), EnterExitTransitionKt.fadeOut(androidx.compose.animation.core.AnimationSpecKt.spring(1f, 400f, null), 0f), null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2090157034, true, new PlanScreenLambda(1, chatsState, state, aiChatsViewModel), composer2, 54), composer2, 200112, 16);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ConsentFormController consentFormController = (ConsentFormController) this.first;
                HomeActivity activity = (HomeActivity) this.second;
                MutableState showOnLaunch = (MutableState) this.third;
                Composer composer3 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // The remembered job is rebuilt when either the controller or the activity
                    // instance changes, or on the first composition while the slot is empty.
                    boolean invalid = composer3.changedInstance(consentFormController) | composer3.changedInstance(activity);
                    Object cached = composer3.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (invalid || cached == empty) {
                        cached = new HomeActivity.NotificationSetupJob(activity, consentFormController, null);
                        composer3.updateRememberedValue(cached);
                    }
                    // Keying on `Unit` makes the effect start once on entering composition; a
                    // rebuilt job object does not restart it.
                    androidx.compose.runtime.EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) cached, composer3, 6);
                    AppStartScreenKt.ProvideStartScreen(showOnLaunch, null, null, null, null, null, composer3, 6, 62);
                    // Only a change of activity rebuilds the theme action; a different
                    // `showOnLaunch` state instance reuses the cached one.
                    boolean invalid2 = composer3.changedInstance(activity);
                    Object cached2 = composer3.rememberedValue();
                    if (invalid2 || cached2 == empty) {
                        cached2 = new ThemeSyncAction(showOnLaunch, activity);
                        composer3.updateRememberedValue(cached2);
                    }
                    ScreenContainerKt.ScreenContainer((Function2) cached2, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The `flags` argument is not used. `kind` is fixed to 0, with the modifier state, sheet state
     * and view model stored in the order read by branch 0.
     */
    public ComposeContentLambda(MutableState first, SheetState second, EventSystemViewModel third, int flags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
