/*
 * Compose recomposition callback that redraws the details of one small step within a big plan. It
 * uses the state, both plans, the view model, the plan id and the expanded flag captured at
 * construction. Unlike its sibling callbacks, it keeps the caller's flags and passes them through
 * updateChangedFlags with bit 1 set.
 */
package app.plans.stepsmall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.plans.viewmodel.PlansViewModel;

import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan;
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepPlanContent implements Function2 {
    public final State state;
    public final StepSmallPlan stepSmallPlan;
    public final StepBigPlan stepBigPlan;

    public final PlansViewModel onAction;
    public final long planId;
    public final boolean isExpanded;
    public final int flags;

    public StepPlanContent(State state, StepSmallPlan stepSmallPlan, StepBigPlan stepBigPlan, PlansViewModel onAction, long planId, boolean isExpanded,
            int flags) {
        this.state = state;
        this.stepSmallPlan = stepSmallPlan;
        this.stepBigPlan = stepBigPlan;
        this.onAction = onAction;
        this.planId = planId;
        this.isExpanded = isExpanded;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, stored flags of 6 become 7 before updateChangedFlags, while flags that
        // already have bit 1 set pass through unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        StepPlanDetailsKt.stepPlanDetails(state,stepSmallPlan, stepBigPlan, onAction,planId,isExpanded, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
