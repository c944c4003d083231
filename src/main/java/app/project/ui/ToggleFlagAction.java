/*
 * Click action on one boolean MutableState: kinds 0, 2, 3 and 5 set it to false, while kind 1,
 * kind 4 and any other value flip its current value.
 */
package app.project.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ToggleFlagAction implements Function0 {
    public final int kind;
    public final MutableState flagState;

    /**
     * Kind 6, a larger value or a negative one takes the toggling default branch.
     */
    public ToggleFlagAction(int kind, MutableState flagState) {
        this.kind = kind;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // Flipping reads the current value as a Boolean, so the state must already hold a
                // non-null Boolean or the unboxing throws. True becomes false and false becomes
                // true.
                flagState.setValue(!((Boolean) flagState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 2:
                flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                flagState.setValue(!((Boolean) flagState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 5:
                flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                flagState.setValue(!((Boolean) flagState.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
