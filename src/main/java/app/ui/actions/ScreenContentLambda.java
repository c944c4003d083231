package app.ui.actions;

import app.compose.ObjectDispatcher;

import app.countries.LinkTextKt;

import app.serial.DividerComposable;

import contentcolor.ContentColorKt;

import c0.i_2;
import c0.i_2$a_2$a;
import c0.k0_2;
import c0.u_2;

import c1.B_2;

import k0.c_2;

import app.icons.ThemeColors;
import app.icons.ThemeLocals;

import app.settings.CoinBalanceKt;

import app.resources.AppUtils;

import app.state.MutableStateFactory;

import app.layout.ModifierFactory;
import app.layout.EffectComposable;

import blocker.service.actions.ComposeContentLambda;

import com.veldelix.focs.feature_focs.domain.model.user.User;
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit.EditLanreLix;
import com.veldelix.focs.feature_focs.presentation.features.options.permission.views.PermissionSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind picks which screen content is drawn. Captured must match the kind: the permission activity
 * for 0, User for 1, ThemeColors for 2, and the notification-blocker editor otherwise. A mismatch
 * fails at the cast.
 */
public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object captured;

    /**
     * This constructor always sets kind 1, whatever is passed as i.
     */
    public ScreenContentLambda(User user, int i) {
        this.kind = 1;
        this.captured = user;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        i_2$a_2$a composerEmpty = i_2.a_2.a;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                PermissionSettingsActivity permissionSettingsActivity = (PermissionSettingsActivity) captured;
                i_2 composer = (i_2) obj;
                int intValue = ((Integer) obj2).intValue();
                int stable = PermissionSettingsActivity.$stable;
                // The body runs only when p returns true for the low bits of the incoming int.
                // Otherwise E is called and nothing is drawn.
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    Object rememberedValue = composer.y();
                    // The state is created only when the remembered slot holds the empty marker.
                    // The "is_dark" preference is read once and later calls reuse the stored
                    // state. It defaults to false when the key is absent.
                    if (rememberedValue == composerEmpty) {
                        rememberedValue = MutableStateFactory.mutableStateOf(permissionSettingsActivity.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false));
                        composer.q(rememberedValue);
                    }
                    k0_2 mutableState = (k0_2) rememberedValue;
                    ThemeLocals.ProvideTheme((Boolean) ObjectDispatcher.awaitValue((Boolean) mutableState.getValue(), composer, 0, mutableState), c_2.b(881907686, new ApplyNetworkStatusCoroutine(permissionSettingsActivity, mutableState, 0), composer), composer, 48);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            case 1:
                User user = (User) captured;
                i_2 composer2 = (i_2) obj;
                ((Integer) obj2).intValue();
                // The incoming int is ignored. A fixed value from u_2.a(1) is passed on instead.
                CoinBalanceKt.CoinBalance(user, composer2, u_2.a(1));
                return Unit.INSTANCE;
            case 2:
                ThemeColors colors = (ThemeColors) captured;
                i_2 composer3 = (i_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer3.p(intValue2 & 1, (intValue2 & 3) != 2)) {
                    androidx.compose.ui.d_2.a_2 companion = androidx.compose.ui.d_2.a_2.a;
                    DividerComposable.Divider(ModifierFactory.spacer(companion, 20, composer3), composer3);
                    // The heading sits between a 20 spacer above and a 15 spacer below, with
                    // padding of 20 on both sides.
                    LinkTextKt.styledText(ModifierFactory.padding(companion, 0.0f, 0.0f, 20, 20, 0.0f, 0.0f, composer3, 51), AppUtils.getStringResource(2131887059, composer3), null, 18, B_2.i, colors.textColor(), 5, 0, null, 0, false, 0L, null, composer3, 27648, 0, 16260);
                    DividerComposable.Divider(ModifierFactory.spacer(companion, 15, composer3), composer3);
                } else {
                    composer3.E();
                }
                return Unit.INSTANCE;
            default:
                EditLanreLix editLanreLix = (EditLanreLix) captured;
                i_2 composer4 = (i_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                int defaultIndex = EditLanreLix.defaultIndex;
                if (composer4.p(intValue3 & 1, (intValue3 & 3) != 2)) {
                    Object rememberedValue2 = composer4.y();
                    if (rememberedValue2 == composerEmpty) {
                        // Starts as the string "empty" until the launched effect writes a real
                        // value.
                        rememberedValue2 = MutableStateFactory.mutableStateOf("empty");
                        composer4.q(rememberedValue2);
                    }
                    k0_2 mutableState2 = (k0_2) rememberedValue2;
                    boolean changed = composer4.A(editLanreLix);
                    Object rememberedValue3 = composer4.y();
                    // The effect callback is rebuilt when the editor instance changes, so a new
                    // activity never runs an effect bound to the old one.
                    if (changed || rememberedValue3 == composerEmpty) {
                        rememberedValue3 = new ApplyNetworkStatusCoroutine(editLanreLix, mutableState2, 1);
                        composer4.q(rememberedValue3);
                    }
                    EffectComposable.LaunchedEffect((Function2) rememberedValue3, composer4, 0);
                    ThemeColors themeColors = (ThemeColors) composer4.t(ThemeLocals.localColors);
                    long surfaceColor = themeColors.surfaceColor();
                    ContentColorKt.Surface(androidx.compose.foundation.layout.f_2.c, surfaceColor, 0L, c_2.b(-749817073, new ComposeContentLambda(4, mutableState2, editLanreLix), composer4), composer4, 12582918, 122);
                } else {
                    composer4.E();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The general constructor. The caller must pair kind with the matching captured type.
     */
    public ScreenContentLambda(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }
}
