/*
 * Zero-argument callback on one Boolean MutableState. Kinds 0 and 1 flip the value, and every
 * other kind sets it to false.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ResetFlagAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;

    public ResetFlagAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState state = this.state;
                // Reads and then writes, so two calls in a row restore the starting value. The
                // state must already hold a non-null Boolean, or unboxing throws
                // NullPointerException.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 1:
                MutableState state2 = this.state;
                state2.setValue(!(Boolean) state2.getValue());
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
