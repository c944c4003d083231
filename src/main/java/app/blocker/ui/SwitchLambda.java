package app.blocker.ui;

import app.compose.ObjectDispatcher;
import app.icons.ThemeLocals;
import app.state.MutableStateFactory;
import apex.screen.SubscriptionScreenKt;
import ui.storage.StorageInfoSection;

import android.content.Context;
import android.content.SharedPreferences;

import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity;
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.views.LanreLixActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind picks the branch and fixes the expected type of target; a mismatch throws
 * ClassCastException.
 */
public final class SwitchLambda implements Function2 {
    public final Object target;
    public final int kind;

    public SwitchLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kindValue = this.kind;
        boolean z = false;
        Object target = this.target;
        switch (kindValue) {
            case 0: {
                // Branch 0 needs a LanreLixActivity as target.
                Context context = (LanreLixActivity) target;
                c0.i_2 composer = (c0.i_2) o;
                int mask = ((Integer) o2).intValue();
                int i3 = LanreLixActivity.defaultIndex;
                if (composer.p(mask & 1, (mask & 3) != 2)) {
                    Object localValue = composer.y();
                    // The preference is read only when nothing is stored yet; later calls reuse
                    // the saved state and do not read it again.
                    if (localValue == c0.i_2.a_2.a) {
                        String prefsName = "theme_pref";
                        // Mode 0 is Context.MODE_PRIVATE; a missing "is_dark" key gives false, the
                        // light theme.
                        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
                        Object newState = MutableStateFactory.mutableStateOf(Boolean.valueOf(prefs.getBoolean("is_dark", false)));
                        composer.q(newState);
                        localValue = newState;
                    }
                    c0.k0_2 themeState = (c0.k0_2) localValue;
                    Boolean isDark = (Boolean) ObjectDispatcher.awaitValue((Boolean) themeState.getValue(), composer, 0, themeState);
                    k0.b_2 argLambda = BlockerScreenLambdas.headerLambda;
                    // The header lambda is drawn under the theme chosen from isDark.
                    ThemeLocals.applyTheme(isDark, argLambda, composer, 48);
                } else {
                    c0.i_2 it = composer;
                    it.E();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Branch 1 needs a String target, passed to showStoragePath unchanged.
                String fontPath = (String) target;
                c0.i_2 composer = (c0.i_2) o;
                int mask = ((Integer) o2).intValue();
                int it = c0.u_2.a(0b01);
                StorageInfoSection.showStoragePath(fontPath, composer, it);
                return Unit.INSTANCE;
            }
            // Every other kind, not only 2, shows the subscription screen and needs a c0.k0_2
            // target.
            default: {
                c0.k0_2 state = (c0.k0_2) target;
                c0.i_2 composer = (c0.i_2) o;
                int mask = ((Integer) o2).intValue();
                int i2 = SubscriptionActivity.defaultIndex;
                if (composer.p(mask & 1, (mask & 3) != 2 ? true : z)) {
                    SubscriptionScreenKt.SubscriptionScreen(state, null, composer, 6);
                } else {
                    c0.i_2 it = composer;
                    it.E();
                }
                return Unit.INSTANCE;
            }
        }
    }

    // Always selects the storage-path branch, whatever kind is passed.
    public SwitchLambda(String target, int kind) {
        this.kind = 1;
        this.target = target;
    }
}
