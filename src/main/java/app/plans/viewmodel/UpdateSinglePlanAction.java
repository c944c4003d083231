package app.plans.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.common.JsonConverters;
import androidx.compose.runtime.MutableState;
import com.veldelix.focs.feature_focs.domain.model.plans.Plan;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$updateSinglePlan$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSinglePlanAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Plan $plan;
    public final PlansViewModel this$0;

    public UpdateSinglePlanAction(PlansViewModel plansViewModel, Plan plan, Continuation<? super UpdateSinglePlanAction> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.this$0 = plansViewModel;
        this.$plan = plan;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateSinglePlanAction(this.this$0, this.$plan, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateSinglePlanAction) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableState uiState = this.this$0.uiState;
        PlanState planState = (PlanState) uiState.getValue();
        // $plan must be non-null because it is dereferenced here. A null stepsbigs value yields an
        // empty list instead of a parse attempt.
        String stepsbigs = this.$plan.getStepsbigs();
        List list = stepsbigs != null ? JsonConverters.jsonToStepBigPlanList(stepsbigs) : EmptyList.INSTANCE;
        String planType = this.$plan.getPlanType();
        // Reuses the state snapshot taken before parsing, so the copy base is the value read at
        // the start of this call.
        uiState.setValue(PlanState.copy$default(planState, null, null, null, list, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, this.$plan, planType, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -9, -7, 3));
        return Unit.INSTANCE;
    }
}
