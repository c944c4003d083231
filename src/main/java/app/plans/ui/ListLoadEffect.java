package app.plans.ui;

import c0.u_2;

import java.util.List;

import ri.F_2;

/**
 * Each call re-runs showStepProgress with the list and duration held in the final fields, always
 * passing 1 to u_2.a.
 */
public final class ListLoadEffect implements Fi.p_2 {
    public final long $duration;
    public final List $items;

    public ListLoadEffect(List list, long duration, int changed) {
        this.$items = list;
        this.$duration = duration;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.i_2 composer = (c0.i_2) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = u_2.a(1);
        List list = this.$items;
        long duration = this.$duration;
        PlanStepsKt.showStepProgress(list, duration, composer, changedFlags);
        return F_2.a;
    }
}
