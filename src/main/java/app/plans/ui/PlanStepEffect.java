/*
 * Replays StepBigPlanPreviewKt.showStepBigPlan with a big step plan, a duration and a boolean
 * captured at construction whenever it is invoked with a composer, passing flags derived from 1
 * each time.
 */
package app.plans.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan;

import kotlin.Unit;

public final class PlanStepEffect implements kotlin.jvm.functions.Function2 {
    public final long $duration;
    public final boolean $enabled;
    public final StepBigPlan $plan;

    public PlanStepEffect(StepBigPlan stepBigPlan, long duration, boolean enabled, int changed) {
        this.$plan = stepBigPlan;
        this.$duration = duration;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both arguments are cast before anything is drawn, so a non-Composer or non-Integer
        // throws ClassCastException; beyond that cast, the integer's value plays no part.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StepBigPlan stepBigPlan = this.$plan;
        long duration = this.$duration;
        boolean enabled = this.$enabled;
        StepBigPlanPreviewKt.showStepBigPlan(stepBigPlan, duration, enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
