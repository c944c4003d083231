/*
 * Renders ThemeSwitchRow.ThemeSwitch when invoked with a Composer, passing it the stored checked
 * and enabled flags and the change callback. The boxed integer argument is unboxed and then
 * ignored.
 */
package app.calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class BooleanPairContent2 implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onChanged;

    public BooleanPairContent2(boolean z, boolean z2, Function1 function1, int i) {
        this.checked = z;
        this.enabled = z2;
        this.onChanged = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The changed flags are built from the constant 1, so the incoming integer has no effect
        // on them.
        ThemeSwitchRow.ThemeSwitch(this.checked, this.enabled, this.onChanged, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
