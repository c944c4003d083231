/*
 * Writes a fixed or flipped Boolean into a shared MutableState, with the kind chosen at
 * construction deciding which. Kinds 1 and 4 invert the current value, kinds 0 and 2 set false,
 * and kind 3 and every other kind set true.
 */
package app.settings;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public BooleanStateAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 4: {
                MutableState mutableState = this.state;
                // The state must hold a Boolean; a null value fails unboxing and any other type
                // fails the cast.
                boolean current = (Boolean)mutableState.getValue();
                mutableState.setValue(current ^= true);
                return Unit.INSTANCE;
            }
            case 3: {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState mutableState = this.state;
                boolean current = (Boolean)mutableState.getValue();
                mutableState.setValue(current ^= true);
                return Unit.INSTANCE;
            }
            // Kind 0 falls through to the false write after the switch.
            case 0: 
        }
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
