/*
 * Replays StepSmallPlanComposablesKt.StepSmallPlanItem for one small step plan, with a duration in
 * milliseconds and a loading flag, all fixed at construction, each time it is invoked with a
 * composer.
 */
package app.plans.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan;

import kotlin.Unit;

public final class SmallPlanEffect implements kotlin.jvm.functions.Function2 {
    public final long $durationMs;
    public final boolean $isloading;
    public final StepSmallPlan $plan;

    public SmallPlanEffect(StepSmallPlan stepSmallPlan, long durationMs, boolean isLoading, int changed) {
        this.$plan = stepSmallPlan;
        this.$durationMs = durationMs;
        this.$isloading = isLoading;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed integer is ignored and the flags are rebuilt from 1 on every call,
        // so the item is drawn with the same flags however the caller invoked it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StepSmallPlan stepSmallPlan = this.$plan;
        long durationMs = this.$durationMs;
        boolean isLoading = this.$isloading;
        StepSmallPlanComposablesKt.StepSmallPlanItem(stepSmallPlan, durationMs, isLoading, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
