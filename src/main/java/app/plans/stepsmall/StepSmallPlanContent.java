/*
 * Compose recomposition callback that redraws one inserted small step item from the stored step,
 * theme state and view model. It passes changed flags computed from the fixed value 49 rather than
 * from the caller, and only null-checks the incoming integer.
 */
package app.plans.stepsmall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.plans.viewmodel.PlansViewModel;

import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepSmallPlanContent implements Function2 {
    public final StepSmallPlan stepSmallPlan;
    public final MutableState theme;

    public final PlansViewModel onStepClick;



    /**
     * The trailing int argument is dropped; only the step, the theme and the view model are kept.
     */
    public StepSmallPlanContent(StepSmallPlan stepSmallPlan, MutableState theme, PlansViewModel onStepClick, int i) {
        this.stepSmallPlan = stepSmallPlan;
        this.theme = theme;
        this.onStepClick = onStepClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
    InsertStepSmallItemKt.InsertPlanStepSmallItem(stepSmallPlan, theme, onStepClick,composer, changedFlags);
        return Unit.INSTANCE;
    }
}
