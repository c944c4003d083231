/*
 * Stores the arguments of one AlarmDialogsKt.AlarmPermissionAlert call and replays it with the
 * given Composer each time it is invoked, returning Unit. The second invoke argument is unused.
 */
package alarm.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderAction implements Function2 {

    public final float scale;
    public final long delayMillis;
    public final long timeoutMillis;
    public final Function2 innerAction;
    public final Function0 action;
    public final String tag;
    public final boolean enabled;

    /**
     * The changed argument is accepted but not kept, so it has no effect on later calls.
     */
    public SliderAction(float scale, long delayMillis, long timeoutMillis, Function2 innerAction, Function0 action, String tag, boolean enabled, int changed) {
        this.scale = scale;
        this.delayMillis = delayMillis;
        this.timeoutMillis = timeoutMillis;
        this.innerAction = innerAction;
        this.action = action;
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Every replay uses flags derived from the fixed constant 7, whatever the original call
        // passed.
        int _changed = RecomposeScopeImplKt.updateChangedFlags(7);
        AlarmDialogsKt.AlarmPermissionAlert(scale, delayMillis, timeoutMillis, innerAction, action, tag, enabled,
                composer, _changed);
        return Unit.INSTANCE;
    }
}
