/*
 * Lets a fling report whether it may run, then build an IntOffset animation between two packed
 * values.
 */
package app.compose;

import androidx.compose.animation.core.Animation;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.ui.unit.IntOffset;

public interface FlingSpec {
    boolean canFling();

    Animation<IntOffset, AnimationVector2D> createAnimation(long start, long end);
}
