package app.plans.viewmodel;

import Fi.Function2;
import Ri.CoroutineScope;
import c0.a1_2;
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan;
import ri.ResultKt;
import ri.Unit;
import app.coroutine.context.Continuation;
import xi.DebugMetadata;
import xi.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$updateStepSmallPlanSingle$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateStepSmallPlanSingleAction extends SuspendLambda implements Function2 {
    public final StepSmallPlan $stepSmallPlan;
    public final PlansViewModel this$0;

    public UpdateStepSmallPlanSingleAction(PlansViewModel plansViewModel, StepSmallPlan stepSmallPlan, Continuation<? super UpdateStepSmallPlanSingleAction> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.this$0 = plansViewModel;
        this.$stepSmallPlan = stepSmallPlan;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own instance carrying the same view model and step.
        return (Continuation<Unit>) (Continuation) new UpdateStepSmallPlanSingleAction(this.this$0, this.$stepSmallPlan, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateStepSmallPlanSingleAction) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume. Nothing suspends, so the state write happens within this one
        // call.
        ResultKt.throwOnFailure(obj);
        a1_2 uiState = this.this$0.uiState;
        uiState.setValue(PlanState.copy$default((PlanState) uiState.getValue(), null, null, null, null, null, null, null, this.$stepSmallPlan, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -257, -1, 3));
        return Unit.INSTANCE;
    }
}
