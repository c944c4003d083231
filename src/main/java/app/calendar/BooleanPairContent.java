package app.calendar;

import Fi.Function1;
import Fi.Function2;
import c0.Composer;
import c0.u_2;
import ri.Unit;

/**
 * Renders DarkModeSwitch with the captured flags and change callback.
 */
public final class BooleanPairContent implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onChanged;

    /**
     * The trailing int is accepted but not stored.
     */
    public BooleanPairContent(boolean z, boolean z2, Function1 function1, int i) {
        this.checked = z;
        this.enabled = z2;
        this.onChanged = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        ThemeSettings.DarkModeSwitch(this.checked, this.enabled, this.onChanged, (Composer) obj, u_2.a(1));
        return Unit.INSTANCE;
    }
}
