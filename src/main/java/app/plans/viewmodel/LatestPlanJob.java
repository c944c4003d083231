package app.plans.viewmodel;

import app.common.JsonConverters;
import app.common.Resource;

import c0.a1_2;

import com.veldelix.focs.feature_focs.domain.model.plans.Plan;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import Fi.p_2;
import ri.F_2;
import ri.m;
import ri.r_2;
import si.t_2;
import app.coroutine.context.d_2;
import wi.a_2;
import xi.e_2;
import xi.i_2;

/**
 * Loads the first unpinned plan and its big steps into the screen state.
 */
@e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$getLatestPlan$1$1$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class LatestPlanJob extends i_2 implements p_2 {
    public final Resource<List<Plan>> $result;
    public final PlansViewModel this$0;

    public LatestPlanJob(Resource<List<Plan>> resource, PlansViewModel plansViewModel, d_2<? super LatestPlanJob> continuation2) {
        super(2, (d_2) continuation2);
        this.$result = resource;
        this.this$0 = plansViewModel;
    }

    @Override
    public final d_2<F_2> create(Object obj, d_2<?> continuation2) {
        return (d_2) new LatestPlanJob(this.$result, this.this$0, (d_2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LatestPlanJob) (Object) create(obj, (d_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        r_2.b(obj);
        Resource<List<Plan>> resource = this.$result;
        if (resource instanceof Resource.Success2) {
            a1_2 mutableStateFlow = this.this$0.uiState;
            PlanState value = (PlanState) mutableStateFlow.getValue();
            Resource success = (Resource.Success2) resource;
            // The latest plan is the first plan in the list that is not pinned.
            Iterable plans = (List) success.data;
            Plan latestPlan;
            if (plans != null) {
                Iterator iterator = plans.iterator();
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    latestPlan = (Plan) iterator.next();
                } while (latestPlan.getPin());
            } else {
                // When there is no data at all, the latest plan is cleared rather than kept.
                latestPlan = null;
            }
            // The same search runs again, so the steps always come from the plan chosen above.
            Iterable plansForSteps = (List) success.data;
            List stepBigPlans;
            if (plansForSteps != null) {
                Iterator iterator = plansForSteps.iterator();
                Plan unpinnedPlan;
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    unpinnedPlan = (Plan) iterator.next();
                } while (unpinnedPlan.getPin());
                String stepsbigs = unpinnedPlan.getStepsbigs();
                // A plan with no stored steps gets t_2.a as its step list.
                if (stepsbigs != null) {
                    stepBigPlans = JsonConverters.jsonToStepBigPlanList(stepsbigs);
                } else {
                    stepBigPlans = t_2.a;
                }
            } else {
                stepBigPlans = t_2.a;
            }
            // Masks -9 and -3 replace just the step list and the latest plan, and both are written
            // in one update.
            mutableStateFlow.setValue(PlanState.copy$default(value, null, null, null, stepBigPlans, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, latestPlan, null, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -9, -3, 3));
        } else if (!(resource instanceof Resource.Error2) && !(resource instanceof Resource.Loading2)) {
            throw new m(0);
        }
        return F_2.a;
    }
}
