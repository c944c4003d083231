/*
 * Restart callback that calls DeleteDialogTrashKt.DeleteDialogTrash again with two captured
 * MutableStates, an EventSystemViewModel and an enabled flag. The Composer comes from the first
 * argument, and the call returns Unit.
 */
package app.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import eventsystem.EventSystemViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStateHandler implements Function2 {
    public final MutableState first;
    public final MutableState second;
    public final EventSystemViewModel sink;
    public final boolean enabled;
    public final int flags;

    public ComposeStateHandler(MutableState first, MutableState second, EventSystemViewModel sink, boolean enabled, int flags) {
        this.first = first;
        this.second = second;
        this.sink = sink;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Sets bit 0 of the stored flags before updateChangedFlags. For example, stored flags of 6
        // are passed in as 7 (6 | 1).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DeleteDialogTrashKt.DeleteDialogTrash(this.first, this.second, this.sink, this.enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
