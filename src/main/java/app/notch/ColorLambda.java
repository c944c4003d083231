/*
 * Composable body that draws NotchHeightSpacer.spacer with the size, seed and enabled values fixed
 * at construction.
 */
package app.notch;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ColorLambda implements Function2 {
    public final long seed;
    public final boolean enabled;
    public final int flags;
    public final int size;

    public ColorLambda(int flags, int size, long seed, boolean enabled) {
        this.seed = seed;
        this.enabled = enabled;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags are ORed with 1 before updateChangedFlags, and the arguments go as
        // flags, size, seed, composer, enabled rather than in constructor order.
        NotchHeightSpacer.spacer(RecomposeScopeImplKt.updateChangedFlags(flags | 1), size, seed, composer, enabled);
        return Unit.INSTANCE;
    }
}
