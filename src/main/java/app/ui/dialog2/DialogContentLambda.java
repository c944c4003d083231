package app.ui.dialog2;

import c0.i_2;
import c0.k0_2;
import c0.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final boolean checked;
    public final k0_2 state;
    public final boolean showDetails;

    /**
     * changed is not kept. invoke always passes fixed flags instead.
     */
    public DialogContentLambda(boolean checked, k0_2 state, boolean showDetails, int changed) {
        this.checked = checked;
        this.state = state;
        this.showDetails = showDetails;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        i_2 composer = (i_2) composerObject;
        ((Integer) changedObject).intValue();
        // Re-runs Toggle with the captured values and u_2.a(49). The incoming Integer is only
        // unboxed.
        SettingsToggleSection.Toggle(this.checked, this.state, this.showDetails, composer, u_2.a(49));
        return Unit.INSTANCE;
    }
}
