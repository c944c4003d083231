/*
 * Compose recomposition callback that redraws the small-plan background for one plan. It passes
 * the stored steps, plan id and enabled flag, along with changed flags computed from 1. The
 * constructor's trailing int is not kept, and the integer given to invoke is only null-checked.
 */
package app.plans.stepsmall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepListFlagContent implements Function2 {
    public final List steps;
    public final long planId;
    public final boolean isEnabled;

    public StepListFlagContent(List steps, long planId, boolean isEnabled, int i) {
        this.steps = steps;
        this.planId = planId;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StepPlanComponents.StepSmallPlanBackground( this.steps,planId,isEnabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
