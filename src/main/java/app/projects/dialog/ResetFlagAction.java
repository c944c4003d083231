/*
 * Boolean action on flagState whose kind picks the effect: kinds 1 and 2 set it to false, while
 * kind 0 and any value other than 1 or 2 flip it.
 */
package app.projects.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final int kind;
    public final MutableState flagState;

    /**
     * kind is not range-checked; negative or large values land in the flipping default branch.
     */
    public ResetFlagAction(int kind, MutableState flagState) {
        this.kind = kind;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    MutableState mutableState = this.flagState;
                    // Flipping unboxes the current value, so flagState must hold a non-null
                    // Boolean or this throws NullPointerException; true becomes false and false
                    // becomes true.
                    mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                    return Unit.INSTANCE;
                }
            case 1:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            case 2:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            default:
                {
                    MutableState mutableState = this.flagState;
                    mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                    return Unit.INSTANCE;
                }
        }
    }
}
