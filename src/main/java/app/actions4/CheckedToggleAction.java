/*
 * Runs a dropdown item's click as a no-argument function: it calls the model's optional callback,
 * then writes a shared Boolean state. The int given at construction picks whether the state is
 * flipped or cleared.
 */
package app.actions4;

import androidx.compose.runtime.MutableState;

import app.menu.DropdownMenuModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class CheckedToggleAction implements Function0 {
    public final int classId;
    public final MutableState $checked$delegate;
    public final DropdownMenuModel $config;

    public CheckedToggleAction(DropdownMenuModel dropdownMenuModel, MutableState mutableState, int classId) {
        this.classId = classId;
        this.$config = dropdownMenuModel;
        this.$checked$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState;
        // Both branches run the callback before the state write, so the callback sees the old
        // value; a null callback is skipped and the state still changes.
        switch (this.classId) {
            case 0:
                Function0<Unit> callback = this.$config.callback;
                if (callback != null) {
                    callback.invoke();
                }
                mutableState = this.$checked$delegate;
                // The state must hold a non-null Boolean, since it is cast and unboxed; true
                // becomes false and false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue())));
                return Unit.INSTANCE;
            default:
                Function0<Unit> callback2 = this.$config.callback;
                if (callback2 != null) {
                    callback2.invoke();
                }
                mutableState = this.$checked$delegate;
                // Any id other than 0 lands here and writes false whatever the prior value.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
