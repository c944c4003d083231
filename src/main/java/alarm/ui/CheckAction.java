/*
 * Holds the arguments of one AlarmDatePickerKt.AlarmPermissionAlert call and replays that call
 * with the given Composer each time it is invoked, so the composable can run again with the same
 * title, callbacks, timings and enabled flag. The second invoke argument is never read, and Unit
 * is always returned.
 */
package alarm.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckAction implements Function2 {

    public final String title;
    public final Function1 callback;
    public final Function0 action;
    public final long delayMillis;
    public final boolean enabled;
    public final long timeoutMillis;

    public CheckAction(String title, Function1 callback, Function0 action, long delayMillis, boolean enabled, long timeoutMillis, int changed) {
        this.title = title;
        this.callback = callback;
        this.action = action;
        this.delayMillis = delayMillis;
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The flags come from the constant 1, not from the constructor's changed argument, which
        // is not stored.
        int _changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AlarmDatePickerKt.AlarmPermissionAlert(title, callback, action, delayMillis, enabled, timeoutMillis,
                composer, _changed);
        return Unit.INSTANCE;
    }
}
