/*
 * A dropdown menu callback that first runs the menu model's optional dismiss callback and then
 * updates a Boolean state. Mode 0 sets the state to false; any other mode flips its current value.
 */
package ai.chat.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.menu.DropdownMenuModel;

public final class ToggleAction implements Function0 {
    public final DropdownMenuModel callbacks;
    public final int mode;
    public final MutableState state;

    public ToggleAction(DropdownMenuModel dropdownMenuModel, MutableState mutableState, int i) {
        this.mode = i;
        this.callbacks = dropdownMenuModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                Function0<Unit> onDismiss = callbacks.onDismiss;
                // onDismiss may be null; it is then skipped, but the state is still updated.
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                // The mode 0 path closes the menu whatever the current value is.
                state.setValue(false);
                return Unit.INSTANCE;
            default:
                Function0<Unit> onDismiss2 = callbacks.onDismiss;
                if (onDismiss2 != null) {
                    onDismiss2.invoke();
                }
                MutableState mutableState = state;
                // Negates the current value, so true becomes false and false becomes true. The
                // state must hold a non-null Boolean, or the cast or the unboxing fails.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
