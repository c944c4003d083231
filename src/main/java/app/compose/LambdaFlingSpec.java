/*
 * Wraps a two-argument factory as a FlingSpec that can always fling. createAnimation passes start
 * and end, boxed as Long, straight to the factory and returns the animation it builds.
 */
package app.compose;

import androidx.compose.animation.core.Animation;
import androidx.compose.animation.core.AnimationVector2D;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.IntOffset;

public final class LambdaFlingSpec implements FlingSpec {
    public final Function2<Long, Long, Animation<IntOffset, AnimationVector2D>> factory;

    public LambdaFlingSpec(Function2 factory) {
        this.factory = factory;
    }

    @Override
    public final boolean canFling() {
        return true;
    }

    @Override
    public final Animation<IntOffset, AnimationVector2D> createAnimation(long start, long end) {
        return this.factory.invoke(start, end);
    }
}
