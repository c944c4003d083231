package app.actions4;

import c0.k0_2;

import menu.DropdownMenuModel;

import ri.F_2;

public final class CheckedToggleAction implements Fi.a_2 {
    public final int classId;
    public final k0_2 $checked$delegate;
    public final DropdownMenuModel $config;

    public CheckedToggleAction(DropdownMenuModel dropdownMenuModel, k0_2 mutableState, int classId) {
        this.classId = classId;
        this.$config = dropdownMenuModel;
        this.$checked$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        k0_2 mutableState;
        // Both branches first run the optional config callback, skipping it when null, and then
        // write the checked state. 0 flips it; any other id clears it.
        switch (this.classId) {
            case 0:
                Fi.a_2<F_2> callback = this.$config.callback;
                if (callback != null) {
                    callback.invoke();
                }
                mutableState = this.$checked$delegate;
                // The state must hold a non-null Boolean, or the cast or unboxing fails.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue())));
                return F_2.a;
            default:
                Fi.a_2<F_2> callback2 = this.$config.callback;
                if (callback2 != null) {
                    callback2.invoke();
                }
                mutableState = this.$checked$delegate;
                mutableState.setValue(Boolean.FALSE);
                return F_2.a;
        }
    }
}
