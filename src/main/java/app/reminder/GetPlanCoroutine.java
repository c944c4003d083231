package app.reminder;

import Fi.p_2;

import Ri.G_2;

import app.common.JsonConverters;
import app.common.Resource;

import c0.a1_2;

import com.veldelix.focs.feature_focs.domain.model.plans.Plan;

import java.util.List;

import ri.F_2;
import ri.r_2;

import si.t_2;

import app.coroutine.context.d_2;

import xi.e_2;
import xi.i_2;

/**
 * One-shot coroutine body that puts a loaded plan into the reminder state.
 */
@e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.reminer.viewmodels.ReminderPlanViewModel$getPlan$1$1$1", f = "ReminderPlanViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetPlanCoroutine extends i_2 implements p_2 {
    public final Resource<Plan> $planResult;
    public final ReminderPlanViewModel viewModel;

    public GetPlanCoroutine(ReminderPlanViewModel reminderPlanViewModel, Resource<Plan> resource, d_2<? super GetPlanCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = reminderPlanViewModel;
        this.$planResult = resource;
    }

    @Override
    public final d_2<F_2> create(Object value, d_2<?> continuation) {
        // Each start gets a fresh instance carrying the same view model and result.
        return (d_2<F_2>) (d_2) new GetPlanCoroutine(this.viewModel, this.$planResult, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GetPlanCoroutine) (Object) this.create((G_2) scope, (d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String stepsbigs;
        List list;
        r_2.b(result);
        a1_2 state = this.viewModel.state;
        ReminderPlanState currentState = (ReminderPlanState) state.getValue();
        Object data;
        // The result must be a Resource.Success2. Any other kind throws ClassCastException here.
        Plan plan = (Plan) (data = ((Resource.Success2) this.$planResult).data);
        Plan plan2 = plan;
        // A null plan or a null stepsbigs string falls back to t_2.a rather than parsing.
        if (plan != null && (stepsbigs = plan2.getStepsbigs()) != null) {
            list = JsonConverters.jsonToStepBigPlanList(stepsbigs);
        } else {
            list = t_2.a;
        }
        // The plan and the parsed list replace the current values. Other fields are kept from
        // currentState according to the mask.
        state.setValue(ReminderPlanState.copy$default(currentState, (Plan) data, false, null, list, null, 0, 110));
        return F_2.a;
    }
}
