/*
 * Renders ThemeSettingsCompact.DarkModeSwitch when invoked with a Composer, passing it the stored
 * checked flag and change callback. The boxed integer argument is unboxed and then ignored.
 */
package app.calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class BooleanContentAction implements Function2 {
    public final boolean checked;
    public final Function1 onChanged;

    public BooleanContentAction(boolean z, Function1 function1, int i) {
        this.checked = z;
        this.onChanged = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The changed flags come from the constant 1 through updateChangedFlags, not from the
        // incoming integer.
        ThemeSettingsCompact.DarkModeSwitch(this.checked, this.onChanged, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
