/*
 * Replays PlanStepsKt.showStepSmallList with a list, a duration, two booleans and stored changed
 * flags each time it is invoked with a composer; all five values are fixed at construction.
 */
package app.plans.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

public final class ListToggleEffect implements kotlin.jvm.functions.Function2 {
    public final long $duration;
    public final boolean $enabled;
    public final boolean $isloading;
    public final List $items;
    public final int $title$4;

    public ListToggleEffect(List list, long duration, boolean enabled, boolean isLoading, int flags) {
        this.$items = list;
        this.$duration = duration;
        this.$enabled = enabled;
        this.$isloading = isLoading;
        this.$title$4 = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags get their lowest bit set before conversion, so 0 becomes 1 and 2
        // becomes 3, and the replayed call never sees that bit clear.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$title$4 | 1);
        List list = this.$items;
        long duration = this.$duration;
        boolean enabled = this.$enabled;
        boolean isLoading = this.$isloading;
        PlanStepsKt.showStepSmallList(list, duration, enabled, isLoading, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
