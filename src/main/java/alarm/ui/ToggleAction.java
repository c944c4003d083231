/*
 * Keeps the inputs of one AlarmDatePickerKt.DatePickerContent call, plus its changed flags, and
 * re-runs that call with the supplied Composer each time it is invoked. The second invoke argument
 * is ignored and Unit is always returned.
 */
package alarm.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleAction implements Function2 {
    public final String title;
    public final Function1 callback;
    public final Function0 action;
    public final long delayMillis;
    public final boolean enabled;
    public final long timeoutMillis;
    /**
     * Flags from the original call. They are used only to build the flags for each replay, with
     * the lowest bit forced on.
     */
    public final int  _changed;

    public ToggleAction(String title,
                        Function1 callback,
                        Function0 action,
                        long delayMillis,
                        boolean enabled,
                        long timeoutMillis,
                        int  _changed) {
        this.title      = title;
        this.callback   = callback;
        this.action     = action;
        this.delayMillis = delayMillis;
        this.enabled    = enabled;
        this.timeoutMillis = timeoutMillis;
        this._changed   = _changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer     composer = (Composer) p1;
        // For example, a stored value of 4 becomes 5 before updateChangedFlags runs.
        int          flags5   = RecomposeScopeImplKt.updateChangedFlags(this._changed | 1);
        AlarmDatePickerKt.DatePickerContent(this.title, this.callback, this.action,
                this.delayMillis, this.enabled, this.timeoutMillis, composer, flags5);
        return Unit.INSTANCE;
    }
}
