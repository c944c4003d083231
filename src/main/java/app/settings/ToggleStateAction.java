/*
 * Updates a Boolean MutableState in one of three ways, chosen by kind. Kind 0 flips it directly,
 * kind 1 clears it through the edit-plan top bar's setter, and any other kind clears it through
 * the AI chat top bar's setter.
 */
package app.settings;

import aichat.bars.AIChatTopBarKt;
import androidx.compose.runtime.MutableState;
import app.ui.misc.EditPlanTopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleStateAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState mutableState = this.state;
                // A null value fails unboxing with a NullPointerException.
                boolean current = (Boolean)mutableState.getValue();
                mutableState.setValue(!current);
                return Unit.INSTANCE;
            }
            case 1: {
                EditPlanTopBarKt.setFlagState(this.state, false);
                return Unit.INSTANCE;
            }
            default: {
                AIChatTopBarKt.setFlagState(this.state, false);
                return Unit.INSTANCE;
            }
        }
    }
}
