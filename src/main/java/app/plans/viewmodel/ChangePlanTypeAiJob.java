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
 * Stores the AI plan type in the screen state. It is set on its own, apart from the plain plan
 * type.
 */
@e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$changePlanTypeAI$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangePlanTypeAiJob extends i_2 implements p_2 {
    public final String $planTypeAi;
    public final PlansViewModel this$0;

    public ChangePlanTypeAiJob(PlansViewModel plansViewModel, String str, d_2<? super ChangePlanTypeAiJob> continuation2) {
        super(2, (d_2) continuation2);
        this.this$0 = plansViewModel;
        this.$planTypeAi = str;
    }

    @Override
    public final d_2<F_2> create(Object obj, d_2<?> continuation2) {
        return (d_2) new ChangePlanTypeAiJob(this.this$0, this.$planTypeAi, (d_2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangePlanTypeAiJob) (Object) create(obj, (d_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        r_2.b(obj);
        a1_2 mutableStateFlow = this.this$0.uiState;
        // The second mask, -9, clears only the bit worth 8, so $planTypeAi alone is copied in.
        // Both plan type fields can hold values at the same time.
        mutableStateFlow.setValue(PlanState.copy$default((PlanState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, this.$planTypeAi, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -1, -9, 3));
        return F_2.a;
    }
}
