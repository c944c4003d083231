package app.calendar;

import Fi.Function1;
import Fi.Function2;
import c0.Composer;
import c0.u_2;
import ri.Unit;

/**
 * Renders the compact DarkModeSwitch with the captured checked flag and callback.
 */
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
        ThemeSettingsCompact.DarkModeSwitch(this.checked, this.onChanged, (Composer) obj, u_2.a(1));
        return Unit.INSTANCE;
    }
}
