/*
 * Zero-argument callback on one Boolean MutableState. Kinds 0 and 1 flip the value, kind 2 sets it
 * to true, and every other kind, including 3 and 4, sets it to false.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ToggleFlagAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleFlagAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState state = this.state;
                // Flipping casts and unboxes the current value, so the state must already hold a
                // non-null Boolean. For example, false becomes true, and a second call makes it
                // false again.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 1:
                MutableState state2 = this.state;
                state2.setValue(!(Boolean) state2.getValue());
                return Unit.INSTANCE;
            case 2:
                // This is the only branch that sets the state to true without reading it first.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
