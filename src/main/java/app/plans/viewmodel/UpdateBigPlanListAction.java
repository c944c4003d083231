/*
 * Coroutine body that hands the captured $bigPlans list to PlanState.copy$default on the view
 * model's current PlanState and writes the copy back to uiState. create rebinds the same view
 * model and list to a fresh continuation, invoke casts its first argument to CoroutineScope and
 * runs that instance with Unit, and invokeSuspend completes in one step with no suspension.
 */
package app.plans.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$updateBigPlanList$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateBigPlanListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // StepBigPlan list handed on as received; null or empty input is not checked here.
    public final List<StepBigPlan> $bigPlans;
    public final PlansViewModel this$0;

    public UpdateBigPlanListAction(PlansViewModel plansViewModel, List<StepBigPlan> list, Continuation<? super UpdateBigPlanListAction> continuation) {
        // Arity 2 matches Function2: scope plus continuation.
        super(2, (Continuation<Object>) continuation);
        this.this$0 = plansViewModel;
        this.$bigPlans = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Keeps the same list reference so a recreated instance writes the same list.
        return (Continuation<Unit>) (Continuation) new UpdateBigPlanListAction(this.this$0, this.$bigPlans, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateBigPlanListAction) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws on a failed resumption, so no state is written in that case.
        ResultKt.throwOnFailure(obj);
        MutableState uiState = this.this$0.uiState;
        uiState.setValue(PlanState.copy$default((PlanState) uiState.getValue(), null, null, null, this.$bigPlans, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -9, -1, 3));
        return Unit.INSTANCE;
    }
}
