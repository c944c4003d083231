/*
 * Writes flagState according to kind. Kinds 0, 1, 4, 6, 8 and 10 set it to false. Kinds 2 and 5,
 * and any kind outside 0 to 10, set it to true. Kinds 3 and 9 flip the current value, and kind 7
 * hands flagState and true to AIChatTopBarKt.setFlag.
 */
package app.projects.dialog;

import androidx.compose.runtime.MutableState;

import aichat.bars.AIChatTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    public final int kind;
    public final MutableState flagState;

    /**
     * kind is not range-checked; values below 0 or above 10 fall through to the default branch,
     * which sets true.
     */
    public SetFlagAction(int kind, MutableState flagState) {
        this.kind = kind;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            case 1:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            case 2:
                this.flagState.setValue(true);
                return Unit.INSTANCE;
            case 3:
                {
                    MutableState mutableState = this.flagState;
                    // Unboxing getValue() requires a non-null Boolean; a null value throws
                    // NullPointerException.
                    mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                    return Unit.INSTANCE;
                }
            case 4:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            case 5:
                this.flagState.setValue(true);
                return Unit.INSTANCE;
            case 6:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            case 7:
                // Kind 7 is the only branch that goes through AIChatTopBarKt.setFlag instead of
                // calling setValue directly.
                AIChatTopBarKt.setFlag(this.flagState, true);
                return Unit.INSTANCE;
            case 8:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            case 9:
                {
                    MutableState mutableState = this.flagState;
                    mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                    return Unit.INSTANCE;
                }
            case 10:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            default:
                // Covers kind 11 and above as well as negative kinds.
                this.flagState.setValue(true);
                return Unit.INSTANCE;
        }
    }
}
