/*
 * Applies a plan-list Resource to the editor's state. On success it walks the list once to pick
 * the plan whose id matches the state's planSingle, walks it again to reach that same object,
 * decodes its stored big-step JSON, and writes the steps and the plan in one update. Error and
 * Loading results leave the state alone, and any other Resource subtype throws
 * NoWhenBranchMatchedException. The state is read once as a snapshot, and the final copy is built
 * from that snapshot.
 */
package app.plans.viewmodel;

import app.common.JsonConvertersKt;
import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.plans.Plan;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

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
 * Reloads the editor's own plan (the row its insert read back, found by id) and its big steps into the screen state.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$getLatestPlan$1$1$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class LatestPlanJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // The result this job applies, fixed at construction and handed on unchanged when create
    // rebuilds the job.
    public final Resource<List<Plan>> $result;
    public final PlansViewModel this$0;

    public LatestPlanJob(Resource<List<Plan>> resource, PlansViewModel plansViewModel, Continuation<? super LatestPlanJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.$result = resource;
        this.this$0 = plansViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new LatestPlanJob(this.$result, this.this$0, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LatestPlanJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Resource<List<Plan>> resource = this.$result;
        if (resource instanceof Resource.Success) {
            MutableState mutableStateFlow = this.this$0.uiState;
            // This snapshot is the base of the final copy; it is not read again before the write.
            PlanState value = (PlanState) mutableStateFlow.getValue();
            Resource success = (Resource.Success) resource;
            // The latest plan is the editor's own row: the plan with the id of planSingle.
            Iterable plans = (List) success.getData();
            Plan latestPlan;
            if (plans != null) {
                Iterator iterator = plans.iterator();
                // The first plan with a matching id wins, so of two entries sharing planSingle's
                // id the earlier is taken; when planSingle is null nothing can match, the loop
                // runs out and the job returns without a write.
                do {
                    if (!iterator.hasNext()) {
                        // No such plan (not stored yet, or archived): the editor stays as it is, and nothing is thrown into the flow.
                        return Unit.INSTANCE;
                    }
                    latestPlan = (Plan) iterator.next();
                } while (value.planSingle == null || !Objects.equals(latestPlan.getId(), value.planSingle.getId()));
            } else {
                // With no list, latestPlan stays null and is still written into the state below.
                latestPlan = null;
            }
            // The second pass compares by reference (!=), not by id, so it stops at the very
            // object chosen above rather than matching again.
            Iterable plansForSteps = (List) success.getData();
            List stepBigPlans;
            if (plansForSteps != null) {
                Iterator iterator = plansForSteps.iterator();
                Plan unpinnedPlan;
                do {
                    if (!iterator.hasNext()) {
                        // Reached only when no element of this list is the exact instance held in
                        // latestPlan.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    unpinnedPlan = (Plan) iterator.next();
                } while (unpinnedPlan != latestPlan);
                String stepsbigs = unpinnedPlan.getStepsbigs();
                // A plan with no stored steps gets EmptyList.INSTANCE as its step list.
                if (stepsbigs != null) {
                    // The stored string is turned into step objects by jsonToStepBigPlanList.
                    stepBigPlans = JsonConvertersKt.jsonToStepBigPlanList(stepsbigs);
                } else {
                    stepBigPlans = EmptyList.INSTANCE;
                }
            } else {
                stepBigPlans = EmptyList.INSTANCE;
            }
            // One write sets the big-step list to stepBigPlans and the selected plan to
            // latestPlan, with all other fields taken from the snapshot.
            mutableStateFlow.setValue(PlanState.copy$default(value, null, null, null, stepBigPlans, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, latestPlan, null, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -9, -3, 3));
        } else if (!(resource instanceof Resource.Error) && !(resource instanceof Resource.Loading)) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
