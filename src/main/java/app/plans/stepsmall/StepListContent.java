/*
 * Compose recomposition callback that redraws one plan's step progress view from the stored step
 * list and plan id. It passes changed flags computed from 1, and only null-checks the incoming
 * integer; the constructor's int is dropped.
 */
package app.plans.stepsmall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepListContent implements Function2 {
    public final List steps;
    public final long planId;


    public StepListContent(List steps, long planId, int i) {
        this.steps = steps;
        this.planId = planId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StepPlanComponents.StepProgress(this.steps,planId, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
