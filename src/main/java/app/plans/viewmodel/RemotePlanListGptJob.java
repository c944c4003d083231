package app.plans.viewmodel;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.data.remote.gpt.plan.EmittedPlanItem;
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Applies one streamed plan-list result from the GPT request to the screen state and the step
 * list.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$createRemotePlanListGPT$1$4$7$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemotePlanListGptJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Resource<EmittedPlanItem> $result;
    public final PlansViewModel this$0;

    public RemotePlanListGptJob(Resource<EmittedPlanItem> resource, PlansViewModel plansViewModel, Continuation<? super RemotePlanListGptJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.$result = resource;
        this.this$0 = plansViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new RemotePlanListGptJob(this.$result, this.this$0, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemotePlanListGptJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState mutableStateFlow = this.this$0.uiState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Resource<EmittedPlanItem> resource = this.$result;
        if (resource instanceof Resource.Success2) {
            // This flag is raised for every success, even when the item is null, before the data
            // is read.
            mutableStateFlow.setValue(PlanState.copy$default((PlanState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, true, false, false, false, false, false, null, null, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -33554433, -1, 3));
            EmittedPlanItem emittedPlanItem = (EmittedPlanItem) ((Resource.Success2) resource).data;
            if (emittedPlanItem != null) {
                // State is read again after the first update, so both changes stick. For example,
                // fCoinSpent 120 plus a token count of 35 gives 155.
                mutableStateFlow.setValue(PlanState.copy$default((PlanState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, ((PlanState) mutableStateFlow.getValue()).fCoinSpent + emittedPlanItem.getTokenCount(), 0, true, false, false, false, false, false, false, null, false, null, -1, -20971521, 3));
                StepBigPlan stepBigPlanToStepBigModel = PlansViewModel.toStepBigPlan(this.this$0, emittedPlanItem);
                // When the conversion returns null, no step is added, but the tokens are still
                // counted.
                if (stepBigPlanToStepBigModel != null) {
                    this.this$0.addOrReplaceStepBigPlan(stepBigPlanToStepBigModel);
                }
            }
        } else if (resource instanceof Resource.Error2) {
            // A null message falls back to "Error!", both here and in the list entry below.
            mutableStateFlow.setValue(PlanState.copy$default((PlanState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, null, null, false, false, false, null, false, ((Resource.Error2) resource).message != null ? ((Resource.Error2) resource).message : "Error!", null, null, null, true, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -1, -139521, 3));
            long uniqueTimestamp = PlansViewModel.uniqueTimestamp();
            String message = ((Resource.Error2) resource).message;
            if (message == null) {
                message = "Error!";
            }
            // The error also appears in the step list as its own entry, stamped by
            // uniqueTimestamp.
            this.this$0.addOrReplaceStepBigPlan(new StepBigPlan(message, "", "", false, uniqueTimestamp, EmptyList.INSTANCE, null, false, null, 448, null));
        } else if (!(resource instanceof Resource.Loading2)) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
