/*
 * When invoked, writes the boxed stored color into colorState, then copies whatever sourceState
 * currently holds into selectedState.
 */
package app.ui.dialog;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import app.ui.dialog.ColorBox;
import kotlin.Unit;

public final class ColorStateUpdater implements Function0 {
    public final MutableState colorState;
    public final long color;
    public final MutableState selectedState;
    public final MutableState sourceState;

    public ColorStateUpdater(MutableState mutableState, long j, MutableState mutableState2, MutableState mutableState3) {
        this.colorState = mutableState;
        this.color = j;
        this.selectedState = mutableState2;
        this.sourceState = mutableState3;
    }

    @Override
    public final Object invoke() {
        // The color is a primitive long, so ColorBox.boxColor wraps it before it goes into the
        // state.
        this.colorState.setValue(ColorBox.boxColor(this.color));
        // sourceState is read at call time, not when the action is built, so selectedState gets
        // its latest value.
        this.selectedState.setValue(this.sourceState.getValue());
        return Unit.INSTANCE;
    }
}
