/*
 * Composable content chosen by kind and target. Kind 0 themes the LanreLix screen from a stored
 * dark-mode preference, kind 1 shows a storage path string, and any other kind shows the
 * subscription screen for a MutableState. The target's type must match the kind, because each
 * branch casts it and a mismatch throws ClassCastException.
 */
package app.blocker.ui;

import app.compose.ObjectDispatcher;
import app.icons.ThemeLocals;
import androidx.compose.runtime.SnapshotStateKt;
import apex.screen.SubscriptionScreenKtKt;
import ui.storage.StorageInfoSectionKt;

import android.content.Context;
import android.content.SharedPreferences;

import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity;
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.views.LanreLixActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    public final Object target;
    public final int kind;

    /**
     * This constructor accepts any target. A call whose static argument type is String binds to
     * the String overload below instead, so kind 0 and default targets are passed as their own
     * types here.
     */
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                int mask = ((Integer) o2).intValue();
                int i3 = LanreLixActivity.$stable;
                if (composer.shouldExecute((mask & 3) != 2, mask & 1)) {
                    // The theme state is built once. On first composition nothing is remembered,
                    // so the "is_dark" flag is read from the private "theme_pref" preferences,
                    // defaulting to false, and wrapped in a mutable state. Later recompositions
                    // reuse that state and do not read the preferences again.
                    Object localValue = composer.rememberedValue();
                    if (localValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        String prefsName = "theme_pref";
                        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
                        Object newState = SnapshotStateKt.mutableStateOf(Boolean.valueOf(prefs.getBoolean("is_dark", false)), SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(newState);
                        localValue = newState;
                    }
                    androidx.compose.runtime.MutableState themeState = (androidx.compose.runtime.MutableState) localValue;
                    // The resolved Boolean chooses the theme that applyTheme applies around
                    // BlockerScreenLambdas.headerLambda.
                    Boolean isDark = (Boolean) ObjectDispatcher.awaitValue((Boolean) themeState.getValue(), composer, 0, themeState);
                    androidx.compose.runtime.internal.ComposableLambdaImpl argLambda = BlockerScreenLambdas.headerLambda;
                    ThemeLocals.applyTheme(isDark, argLambda, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String fontPath = (String) target;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                int mask = ((Integer) o2).intValue();
                // This branch has no shouldExecute guard, so it calls showStoragePath on every
                // invocation, with changed flags derived from a constant.
                int it = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0b01);
                StorageInfoSectionKt.showStoragePath(fontPath, composer, it);
                return Unit.INSTANCE;
            }
            // Every other kind, not only 2, shows the subscription screen and needs a androidx.compose.runtime.MutableState
            // target.
            default: {
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) target;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                int mask = ((Integer) o2).intValue();
                int i2 = SubscriptionActivity.$stable;
                // z is always false, so this guard condition equals (mask & 3) != 2, as in the
                // other branch.
                if (composer.shouldExecute((mask & 3) != 2 ? true : z, mask & 1)) {
                    SubscriptionScreenKtKt.SubscriptionScreen(state, null, composer, 6, 2);
                } else {
                    composer.skipToGroupEnd();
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
