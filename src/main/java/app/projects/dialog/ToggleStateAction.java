/*
 * Changes flagState per kind: kinds 0, 1 and 2 flip the current Boolean, while kind 3 and any
 * other kind set it to true. No branch writes false directly; false only results from flipping a
 * true value.
 */
package app.projects.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableState flagState;

    /**
     * Arguments are (kind, flagState); kind is not range-checked, so out-of-range values take the
     * default branch and set true.
     */
    public ToggleStateAction(int kind, MutableState flagState) {
        this.kind = kind;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    MutableState mutableState = this.flagState;
                    // Flipping reads and then writes, so flagState must hold a non-null Boolean or
                    // unboxing throws NullPointerException; true becomes false and false becomes
                    // true.
                    mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MutableState mutableState = this.flagState;
                    mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MutableState mutableState = this.flagState;
                    mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                    return Unit.INSTANCE;
                }
            case 3:
                // Kind 3 and the default branch behave identically.
                this.flagState.setValue(true);
                return Unit.INSTANCE;
            default:
                this.flagState.setValue(true);
                return Unit.INSTANCE;
        }
    }
}
