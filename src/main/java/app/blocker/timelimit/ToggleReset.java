/*
 * Two small state handlers selected by actionId, which is the last constructor argument. Id 0
 * flips a boolean and, when that turns it off, empties the list held in the second state. Any
 * other id sets both states to false.
 */
package app.blocker.timelimit;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleReset implements Function0 {
    public final int actionId;
    public final MutableState first;
    public final MutableState second;

    public ToggleReset(MutableState mutableState, MutableState mutableState2, int i) {
        this.actionId = i;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                MutableState mutableState = this.first;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                // The check reads the value just written, so the list is cleared only on a
                // true-to-false flip. The clear mutates the held list in place, and no new value
                // is set on the second state.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    ((List) this.second.getValue()).clear();
                }
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.first;
                Boolean BOOLEAN = Boolean.FALSE;
                mutableState2.setValue(BOOLEAN);
                this.second.setValue(BOOLEAN);
                return Unit.INSTANCE;
        }
    }
}
