package app.plans.viewmodel;

import A.q0_2;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.data.remote.gpt.plan.EmittedPlanTitle;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Applies one streamed title piece: first its tokens are counted, then the piece is appended to
 * aiPlanTitle.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$createRemotePlanTitle$1$2$2$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemotePlanTitleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Resource<EmittedPlanTitle> $result;
    public final PlansViewModel this$0;

    public RemotePlanTitleJob(Resource<EmittedPlanTitle> resource, PlansViewModel plansViewModel, Continuation<? super RemotePlanTitleJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.$result = resource;
        this.this$0 = plansViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new RemotePlanTitleJob(this.$result, this.this$0, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemotePlanTitleJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState mutableStateFlow = this.this$0.uiState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Resource<EmittedPlanTitle> resource = this.$result;
        if (resource instanceof Resource.Success2) {
            EmittedPlanTitle emittedPlanTitle = (EmittedPlanTitle) ((Resource.Success2) resource).data;
            // A success with no data changes nothing, and no tokens are counted for it.
            if (emittedPlanTitle != null) {
                // fCoinSpent is read from current state, so each piece adds to the running total.
                // For example, pieces of 40 and 25 tokens give 65.
                mutableStateFlow.setValue(PlanState.copy$default((PlanState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, ((PlanState) mutableStateFlow.getValue()).fCoinSpent + emittedPlanTitle.getTokenCount(), 0, false, false, false, false, false, false, false, null, false, null, -1, -4194305, 3));
                String str = ((PlanState) mutableStateFlow.getValue()).aiPlanTitle;
                // Before the first piece arrives the title is null, and it counts as empty.
                if (str == null) {
                    str = "";
                }
                // The title is streamed in pieces, so each piece is appended to the current one.
                String concat = q0_2.m(str, emittedPlanTitle.getTitle());
                // Only the title field is replaced here. The token total set just above stays.
                mutableStateFlow.setValue(PlanState.copy$default((PlanState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, null, null, false, false, false, concat, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -1, -2049, 3));
            }
        } else if (resource instanceof Resource.Error2) {
            // The error text goes into the same field as the title, so it replaces whatever has
            // streamed so far. A null message becomes "Error!".
            mutableStateFlow.setValue(PlanState.copy$default((PlanState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, null, null, false, false, false, ((Resource.Error2) resource).message != null ? ((Resource.Error2) resource).message : "Error!", false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -1, -2049, 3));
        } else if (!(resource instanceof Resource.Loading2)) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
