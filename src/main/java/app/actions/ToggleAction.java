/*
 * A no-argument callback that writes a Boolean MutableState, with the write chosen by kind. Kinds
 * 0 and 2 flip the current value, while kind 1 and any other kind set it to false, and every call
 * returns Unit.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {

    public final int kind;

    public final MutableState state;

    public ToggleAction(int i, MutableState mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        // For kinds 0 and 2 the state must already hold a non-null Boolean, because its value is
        // cast and unboxed; for example, true is written back as false.
        switch (this.kind) {
            case 0:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
