/*
 * Click action that writes a fixed boolean into one MutableState: kinds 1 and 2 store false, while
 * kind 0 and every other kind store true.
 */
package app.project.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SetFlagAction implements Function0 {
    public final int kind;
    public final MutableState flagState;

    /**
     * Any int is accepted for kind. Values outside 0 to 2 fall to the default branch, so kind 7
     * behaves like kind 0.
     */
    public SetFlagAction(int kind, MutableState flagState) {
        this.kind = kind;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
