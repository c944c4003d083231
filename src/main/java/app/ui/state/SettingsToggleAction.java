/*
 * A composable lambda that ignores its incoming change flags and draws showMenuSection. It passes
 * the captured title, state and premium flag, along with fixed flags.
 */
package app.ui.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsToggleAction implements Function2 {
    public final String $title;
    public final MutableState $value;
    public final boolean $isPremium;

    public SettingsToggleAction(String str, MutableState mutableState, boolean isPremium, int i) {
        this.$title = str;
        this.$value = mutableState;
        // The trailing int constructor argument is not stored.
        this.$isPremium = isPremium;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are computed from a constant, so every call passes the same value whatever the
        // caller sent.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        MenuSectionKt.showMenuSection(this.$title, this.$value, this.$isPremium, composer, changed);
        return Unit.INSTANCE;
    }
}
