package app.plans.ui;

import c0.u_2;

import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan;

import ri.F_2;

/**
 * Each call redraws the same step: showStepBigPlan gets the plan, duration and enabled flag fixed
 * at construction.
 */
public final class PlanStepEffect implements Fi.p_2 {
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
        c0.i_2 composer = (c0.i_2) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = u_2.a(1);
        StepBigPlan stepBigPlan = this.$plan;
        long duration = this.$duration;
        boolean enabled = this.$enabled;
        // The argument order differs from the constructor's, and the composer comes before the
        // flags here.
        PlanStepsKt.showStepBigPlan(stepBigPlan, duration, enabled, composer, changedFlags);
        return F_2.a;
    }
}
