package app.plans.ui;

import c0.u_2;

import ri.F_2;

/**
 * Each call re-runs showProgressBar with the progress and duration captured at construction,
 * always passing 1 to u_2.a.
 */
public final class AnimatedFloatEffect implements Fi.p_2 {
    public final long $duration;
    public final float $progress;

    public AnimatedFloatEffect(float progress, int changed, long duration) {
        this.$progress = progress;
        this.$duration = duration;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.i_2 composer = (c0.i_2) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = u_2.a(1);
        float progress = this.$progress;
        PlanStepsKt.showProgressBar(progress, changedFlags, this.$duration, composer);
        return F_2.a;
    }
}
