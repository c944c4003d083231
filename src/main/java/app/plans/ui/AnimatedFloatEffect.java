/*
 * Stores a progress value and a duration, and each time it is invoked with a composer it draws
 * StepPlanComponents.ProgressBar again with that same pair, which never changes after
 * construction.
 */
package app.plans.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Each call re-runs showProgressBar with the progress and duration captured at construction,
 * always passing 1 to RecomposeScopeImplKt.a.
 */
public final class AnimatedFloatEffect implements kotlin.jvm.functions.Function2 {
    public final long $duration;
    public final float $progress;

    public AnimatedFloatEffect(float progress, int changed, long duration) {
        this.$progress = progress;
        this.$duration = duration;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        float progress = this.$progress;
        // Both values come from final fields, so every invoke gives ProgressBar identical inputs
        // in whatever composer the caller passes.
        app.plans.stepsmall.StepPlanComponents.ProgressBar(progress, this.$duration, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
