package alarm.ui;

import c0.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexActionA implements Function0 {
    public final int index;
    public final i0_2 state;

    public IndexActionA(int i, i0_2 state) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The index is fixed at construction and passed to state.f on every call.
        this.state.f(this.index);
        return Unit.INSTANCE;
    }
}
