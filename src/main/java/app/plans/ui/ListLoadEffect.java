/*
 * Replays StepPlanComponents.StepProgress with a list and a duration fixed at construction each
 * time it is invoked with a composer, so repeated calls show the same progress steps.
 */
package app.plans.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

/**
 * Each call re-runs showStepProgress with the list and duration held in the final fields, always
 * passing 1 to RecomposeScopeImplKt.a.
 */
public final class ListLoadEffect implements kotlin.jvm.functions.Function2 {
    public final long $duration;
    public final List $items;

    public ListLoadEffect(List list, long duration, int changed) {
        this.$items = list;
        this.$duration = duration;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        List list = this.$items;
        long duration = this.$duration;
        // The same list object is handed over on every call, because the constructor stores the
        // reference without copying it.
        app.plans.stepsmall.StepPlanComponents.StepProgress(list, duration, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
