package alarm.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexActionC implements Function0 {
    public final int index;
    public final MutableIntState state;

    public IndexActionC(int i, MutableIntState state) {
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
