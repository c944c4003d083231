package app.ui.dialog;

import Fi.Function0;
import c0.k0_2;
import v0.s_2;
import ri.Unit;

/**
 * Applies a picked color, then copies the source state into the selected state.
 */
public final class ColorStateUpdater implements Function0 {
    public final k0_2 colorState;
    public final long color;
    public final k0_2 selectedState;
    public final k0_2 sourceState;

    public ColorStateUpdater(k0_2 mutableState, long j, k0_2 mutableState2, k0_2 mutableState3) {
        this.colorState = mutableState;
        this.color = j;
        this.selectedState = mutableState2;
        this.sourceState = mutableState3;
    }

    @Override
    public final Object invoke() {
        this.colorState.setValue(new s_2(this.color));
        // The value is read from sourceState when the action runs, not when it is created.
        this.selectedState.setValue(this.sourceState.getValue());
        return Unit.INSTANCE;
    }
}
