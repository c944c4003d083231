/*
 * No-argument callback that changes one boolean MutableState according to kind: 1 flips it, 2 sets
 * it to true, and 0, 3 and every other value set it to false.
 */
package app.settings.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ToggleActions implements Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleActions(int s, MutableState state2) {
        this.kind = s;
        this.state = state2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                // Reads, then writes; a non-Boolean value throws ClassCastException, and a null
                // throws NullPointerException on unboxing.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(false);
                return Unit.INSTANCE;
            default:
                this.state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
