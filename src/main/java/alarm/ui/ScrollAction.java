/*
 * Captures the arguments of one AlarmDialogsKt.TimePickerDialog call, including a nested Function2
 * and a Function0, and replays that call each time it is invoked with a Composer. The second
 * invoke argument is ignored and Unit is returned.
 */
package alarm.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScrollAction implements Function2 {
    public final float scale;
    public final long delayMillis;
    public final long timeoutMillis;
    public final Function2 innerAction;
    public final Function0 action;
    public final String tag;
    public final boolean enabled;
    /**
     * Changed-flag bits from the original call, kept so that each replay can derive its own flags
     * from them.
     */
    public final int flags;

    public ScrollAction(float scale,
                        long delayMillis,
                        long timeoutMillis,
                        Function2 innerAction,
                        Function0 action,
                        String tag,
                        boolean enabled,
                        int i) {
        this.scale = scale;
        this.delayMillis = delayMillis;
        this.timeoutMillis = timeoutMillis;
        this.innerAction = innerAction;
        this.action = action;
        this.tag = tag;
        this.enabled = enabled;
        this.flags = i;
    }

    @Override
    public Object invoke(Object iVal, Object iVal2) {
        Composer composer = (Composer) iVal;
        // OR-ing in 1 sets the lowest bit whatever the stored flags hold. For example, a stored 6
        // becomes 7 before updateChangedFlags converts it.
        int _changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AlarmDialogsKt.TimePickerDialog(
                this.scale, this.delayMillis, this.timeoutMillis,
                this.innerAction, this.action, this.tag, this.enabled,
                composer, _changed);
        return Unit.INSTANCE;
    }
}
