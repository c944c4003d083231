package app.plans.viewmodel;

import c0.a1_2;

import Fi.p_2;
import ri.F_2;
import ri.r_2;
import app.coroutine.context.d_2;
import wi.a_2;
import xi.e_2;
import xi.i_2;

/**
 * Sets the small plan signal flag in the screen state to the given value, true or false.
 */
@e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$editSignalSmallPlan$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class EditSignalSmallPlanJob extends i_2 implements p_2 {
    public final boolean $smallPlanFlag;
    public final PlansViewModel this$0;

    // Here the flag comes after the continuation, unlike in the other jobs, and create passes it
    // in the same order.
    public EditSignalSmallPlanJob(PlansViewModel plansViewModel, d_2 continuation2, boolean smallPlanFlag) {
        super(2, continuation2);
        this.this$0 = plansViewModel;
        this.$smallPlanFlag = smallPlanFlag;
    }

    @Override
    public final d_2<F_2> create(Object obj, d_2<?> continuation2) {
        return (d_2) new EditSignalSmallPlanJob(this.this$0, continuation2, this.$smallPlanFlag);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EditSignalSmallPlanJob) (Object) create(obj, (d_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        r_2.b(obj);
        a1_2 mutableStateFlow = this.this$0.uiState;
        // The first mask, -536870913, clears only the bit worth 2^29, so this flag is the single
        // field replaced.
        mutableStateFlow.setValue(PlanState.copy$default((PlanState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, this.$smallPlanFlag, false, null, null, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -536870913, -1, 3));
        return F_2.a;
    }
}
