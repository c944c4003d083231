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
 * Sets the big plan signal flag in the screen state to the given value, true or false.
 */
@e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$editSignalBigPlan$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class EditSignalBigPlanJob extends i_2 implements p_2 {
    public final boolean $bigPlanFlag;
    public final PlansViewModel this$0;

    // Here the flag comes after the continuation, unlike in the other jobs, and create passes it
    // in the same order.
    public EditSignalBigPlanJob(PlansViewModel plansViewModel, d_2 continuation2, boolean bigPlanFlag) {
        super(2, continuation2);
        this.this$0 = plansViewModel;
        this.$bigPlanFlag = bigPlanFlag;
    }

    @Override
    public final d_2<F_2> create(Object obj, d_2<?> continuation2) {
        return (d_2) new EditSignalBigPlanJob(this.this$0, continuation2, this.$bigPlanFlag);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EditSignalBigPlanJob) (Object) create(obj, (d_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        r_2.b(obj);
        a1_2 mutableStateFlow = this.this$0.uiState;
        // The first mask, -67108865, clears only the bit worth 2^26, so this flag is the single
        // field replaced.
        mutableStateFlow.setValue(PlanState.copy$default((PlanState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, this.$bigPlanFlag, false, false, false, false, null, null, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -67108865, -1, 3));
        return F_2.a;
    }
}
