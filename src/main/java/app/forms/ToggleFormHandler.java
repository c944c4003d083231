/*
 * Restart callback that calls PermissionControlBarKt.PermissionControlBar again with two captured
 * MutableStates and an enabled flag. The changed flags come from updateChangedFlags of the fixed
 * value 385, so every call passes the same flags.
 */
package app.forms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleFormHandler implements Function2 {
    public final MutableState state;
    public final boolean enabled;
    /**
     * A second MutableState, passed as the third argument of PermissionControlBar.
     */
    public final MutableState sink;

    public ToggleFormHandler(MutableState state, boolean enabled, MutableState sink, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        PermissionControlBarKt.PermissionControlBar(this.state, this.enabled, this.sink, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
