package app.todo.view;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Converts a measured packed size and stores the result in sizeState. Kind 0 stores half of the
 * converted value, kind 1 stores it whole.
 */
public final class SizeMeasureLambda implements Function1 {
    public final int kind;
    public final MutableState sizeState;
    public final k1.c_2 density;

    /**
     * Argument order selects kind: density first gives 0, state first gives 1.
     */
    public SizeMeasureLambda(k1.c_2 density, MutableState state) {
        this.kind = 0;
        this.density = density;
        this.sizeState = state;
    }

    public SizeMeasureLambda(MutableState sizeState, k1.c_2 density) {
        this.kind = 1;
        this.sizeState = sizeState;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                long size = ((k1.l_2) obj).a;
                // half of the measured height
                float density = this.density.Q0((int) (size & 0xFFFFFFFFL)) / 2;
                k1.f_2 adapterPosition = new k1.f_2(density);
                sizeState.setValue(adapterPosition);
                return Unit.INSTANCE;
            default:
                long size2 = ((k1.l_2) obj).a;
                float density2 = this.density.Q0((int) (size2 & 0xFFFFFFFFL));
                k1.f_2 limitShape = new k1.f_2(density2);
                sizeState.setValue(limitShape);
                return Unit.INSTANCE;
        }
    }
}
