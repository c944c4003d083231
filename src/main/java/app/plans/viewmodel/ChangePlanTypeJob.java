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
 * Stores the selected plan type in the screen state and leaves every other field as it was.
 */
@e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$changePlanType$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangePlanTypeJob extends i_2 implements p_2 {
    public final String $planType;
    public final PlansViewModel this$0;

    public ChangePlanTypeJob(PlansViewModel plansViewModel, String str, d_2<? super ChangePlanTypeJob> continuation2) {
        super(2, (d_2) continuation2);
        this.this$0 = plansViewModel;
        this.$planType = str;
    }

    // Copies the view model and plan type into a new job for each run.
    @Override
    public final d_2<F_2> create(Object obj, d_2<?> continuation2) {
        return (d_2) new ChangePlanTypeJob(this.this$0, this.$planType, (d_2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangePlanTypeJob) (Object) create(obj, (d_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        r_2.b(obj);
        a1_2 mutableStateFlow = this.this$0.uiState;
        // The second mask, -5, clears only the bit worth 4, so $planType is the one argument
        // taken. A null type is stored as given.
        mutableStateFlow.setValue(PlanState.copy$default((PlanState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, this.$planType, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -1, -5, 3));
        return F_2.a;
    }
}
