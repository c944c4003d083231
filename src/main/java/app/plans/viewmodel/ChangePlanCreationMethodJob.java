package app.plans.viewmodel;

import app.ui.insert.PlanCreationMethod;

import c0.a1_2;

import Fi.p_2;
import ri.F_2;
import ri.r_2;
import app.coroutine.context.d_2;
import wi.a_2;
import xi.e_2;
import xi.i_2;

/**
 * Writes the chosen plan creation method into the plans screen state. No other field changes.
 */
@e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$changePlanCreationMethod$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangePlanCreationMethodJob extends i_2 implements p_2 {
    public final PlansViewModel this$0;
    public final PlanCreationMethod $plan;

    public ChangePlanCreationMethodJob(PlansViewModel plansViewModel, PlanCreationMethod planCreationMethod, d_2<? super ChangePlanCreationMethodJob> continuation2) {
        super(2, (d_2) continuation2);
        this.this$0 = plansViewModel;
        this.$plan = planCreationMethod;
    }

    // Builds a fresh job that carries the same view model and method, so every launch runs with
    // its own copy of the captured values.
    @Override
    public final d_2<F_2> create(Object obj, d_2<?> continuation2) {
        return (d_2) new ChangePlanCreationMethodJob(this.this$0, this.$plan, (d_2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangePlanCreationMethodJob) (Object) create(obj, (d_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        r_2.b(obj);
        a1_2 mutableStateFlow = this.this$0.uiState;
        // The second mask, -129, clears only the bit worth 128, so $plan is the one argument taken
        // and every other argument is ignored.
        mutableStateFlow.setValue(PlanState.copy$default((PlanState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, null, this.$plan, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -1, -129, 3));
        return F_2.a;
    }
}
