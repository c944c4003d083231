/*
 * Coroutine body that passes the captured $stepSmallPlan to PlanState.copy$default on the view
 * model's current PlanState and writes the copy back to uiState. create rebinds the same view
 * model and StepSmallPlan to a new continuation, invoke casts its first argument to CoroutineScope
 * and runs that instance with Unit, and invokeSuspend returns Unit.INSTANCE after the single write
 * without suspending.
 */
package app.plans.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$updateStepSmallPlanSingle$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateStepSmallPlanSingleAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Single StepSmallPlan handed on as received; a null value is not checked here.
    public final StepSmallPlan $stepSmallPlan;
    public final PlansViewModel this$0;

    public UpdateStepSmallPlanSingleAction(PlansViewModel plansViewModel, StepSmallPlan stepSmallPlan, Continuation<? super UpdateStepSmallPlanSingleAction> continuation) {
        // Arity 2 matches Function2: scope plus continuation.
        super(2, (Continuation<Object>) continuation);
        this.this$0 = plansViewModel;
        this.$stepSmallPlan = stepSmallPlan;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Keeps the same StepSmallPlan so a recreated instance writes the same value.
        return (Continuation<Unit>) (Continuation) new UpdateStepSmallPlanSingleAction(this.this$0, this.$stepSmallPlan, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateStepSmallPlanSingleAction) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws on a failed resumption, so no state is written then.
        ResultKt.throwOnFailure(obj);
        MutableState uiState = this.this$0.uiState;
        uiState.setValue(PlanState.copy$default((PlanState) uiState.getValue(), null, null, null, null, null, null, null, this.$stepSmallPlan, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -257, -1, 3));
        return Unit.INSTANCE;
    }
}
