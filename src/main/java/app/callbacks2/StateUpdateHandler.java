/*
 * Restart callback that calls FeedBackDialogKt.FeedBackTextField again with the captured state and
 * time. The flags handed on come from updateChangedFlags of the fixed value 7, so every call
 * passes the same flags.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdateHandler implements Function2 {
    public final MutableState state;
    public final long time;

    public StateUpdateHandler(MutableState state, long time, int flags) {
        this.state = state;
        this.time = time;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        FeedBackDialogKt.FeedBackTextField(this.state, this.time, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
