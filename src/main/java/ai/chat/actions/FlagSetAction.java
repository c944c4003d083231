/*
 * A no-argument callback that writes a fixed Boolean into a mutable state. Mode 0 writes true;
 * mode 1 and any other mode write false.
 */
package ai.chat.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetAction implements Function0 {
    public final MutableState flagState;
    /**
     * Only 0 gives true, so any unknown mode behaves like 1.
     */
    public final int mode;

    public FlagSetAction(int i, MutableState mutableState) {
        this.mode = i;
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
