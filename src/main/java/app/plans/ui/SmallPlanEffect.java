package app.plans.ui;

import c0.u_2;

import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan;

import ri.F_2;

/**
 * Every call draws StepSmallPlanItem with the same plan, duration and loading flag, all held in
 * final fields set once by the constructor.
 */
public final class SmallPlanEffect implements Fi.p_2 {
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
        c0.i_2 composer = (c0.i_2) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = u_2.a(1);
        StepSmallPlan stepSmallPlan = this.$plan;
        long durationMs = this.$durationMs;
        boolean isLoading = this.$isloading;
        StepSmallPlanComposablesKt.StepSmallPlanItem(stepSmallPlan, durationMs, isLoading, composer, changedFlags);
        return F_2.a;
    }
}
