/*
 * Size-change callback that stores a measured dimension as a dp value in a MutableState: kind 0
 * stores half of it and kind 1 the full value.
 */
package app.todo.view;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.unit.Density;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SizeMeasureLambda implements Function1 {
    public final int kind;
    public final MutableState sizeState;
    public final Density density;

    /**
     * The two constructors differ only in parameter order: density first gives kind 0, state first
     * gives kind 1.
     */
    public SizeMeasureLambda(Density density, MutableState state) {
        this.kind = 0;
        this.density = density;
        this.sizeState = state;
    }

    public SizeMeasureLambda(MutableState sizeState, Density density) {
        this.kind = 1;
        this.sizeState = sizeState;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Only the low 32 bits of the packed value are used. For 0x000000C800000064 that
                // is 0x64, so 100 pixels are converted.
                long size = SizeMeasure.packed(obj);
                // half of the measured height
                float density = SizeMeasure.toDp(this.density, (int) (size & 0xFFFFFFFFL)) / 2;
                Object adapterPosition = SizeMeasure.dp(density);
                sizeState.setValue(adapterPosition);
                return Unit.INSTANCE;
            default:
                long size2 = SizeMeasure.packed(obj);
                float density2 = SizeMeasure.toDp(this.density, (int) (size2 & 0xFFFFFFFFL));
                Object limitShape = SizeMeasure.dp(density2);
                sizeState.setValue(limitShape);
                return Unit.INSTANCE;
        }
    }
}
