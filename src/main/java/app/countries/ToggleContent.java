/*
 * Packages a checked flag, a no-argument callback and a one-argument callback as a Function2
 * taking a Composer and an Integer.
 */
package app.countries;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs PhoneInputKt.CountryDropdown again with the stored values. The constructor's changed
 * argument is not kept; invoke always passes androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ToggleContent implements Function2 {
    public final boolean checked;
    public final Function0 onClick;
    public final Function1 onCheckedChange;

    public ToggleContent(boolean checked, Function0 onClick, Function1 onCheckedChange, int changed) {
        this.checked = checked;
        this.onClick = onClick;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Arguments follow constructor order: checked, onClick, onCheckedChange, then the first
        // invoke argument cast to Composer. The Integer is cast, but its value is not read.
        PhoneInputKt.CountryDropdown(this.checked, this.onClick, this.onCheckedChange, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
