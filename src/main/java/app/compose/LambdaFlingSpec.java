package app.compose;

import androidx.compose.animation.core.Animation;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.IntOffset;

public final class LambdaFlingSpec implements FlingSpec {
    public final Function2<IntOffset, IntOffset, Animation<IntOffset>> factory;

    public LambdaFlingSpec(Function2 factory) {
        this.factory = factory;
    }

    @Override
    public final boolean canFling() {
        // This spec can always fling.
        return true;
    }

    @Override
    public final Animation<IntOffset> createAnimation(long start, long end) {
        // Wraps the packed longs as IntOffset values before handing them to the factory.
        return this.factory.invoke(new IntOffset(start), new IntOffset(end));
    }
}
