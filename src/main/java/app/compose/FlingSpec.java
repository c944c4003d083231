package app.compose;

import app.compose.animation.Animation;
import app.unit.IntOffset;

public interface FlingSpec {
    boolean canFling();

    /**
     * start and end are packed IntOffset longs.
     */
    Animation<IntOffset> createAnimation(long start, long end);
}
