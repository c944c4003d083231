package app.reminder;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.common.JsonConverters;
import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.plans.Plan;

import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * One-shot coroutine body that puts a loaded plan into the reminder state.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.reminer.viewmodels.ReminderPlanViewModel$getPlan$1$1$1", f = "ReminderPlanViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetPlanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Resource<Plan> $planResult;
    public final ReminderPlanViewModel viewModel;

    public GetPlanCoroutine(ReminderPlanViewModel reminderPlanViewModel, Resource<Plan> resource, Continuation<? super GetPlanCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = reminderPlanViewModel;
        this.$planResult = resource;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh instance carrying the same view model and result.
        return (Continuation<Unit>) (Continuation) new GetPlanCoroutine(this.viewModel, this.$planResult, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GetPlanCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String stepsbigs;
        List list;
        ResultKt.throwOnFailure(result);
        MutableState state = this.viewModel.state;
        ReminderPlanState currentState = (ReminderPlanState) state.getValue();
        Object data;
        // The result must be a Resource.Success2. Any other kind throws ClassCastException here.
        Plan plan = (Plan) (data = ((Resource.Success2) this.$planResult).data);
        Plan plan2 = plan;
        // A null plan or a null stepsbigs string falls back to EmptyList.INSTANCE rather than parsing.
        if (plan != null && (stepsbigs = plan2.getStepsbigs()) != null) {
            list = JsonConverters.jsonToStepBigPlanList(stepsbigs);
        } else {
            list = EmptyList.INSTANCE;
        }
        // The plan and the parsed list replace the current values. Other fields are kept from
        // currentState according to the mask.
        state.setValue(ReminderPlanState.copy$default(currentState, (Plan) data, false, null, list, null, 0, 110));
        return Unit.INSTANCE;
    }
}
