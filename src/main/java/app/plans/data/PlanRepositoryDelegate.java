/*
 * Implements the plan repository by forwarding each call to the plan DAO, except the vacuum call,
 * which runs a database action on the IO dispatcher. Suspending methods typed to return Unit pass
 * the DAO's suspension marker up unchanged; if the DAO does not suspend, they return Unit. The
 * other suspending methods return whatever the DAO returns, either a value or the marker. Flow
 * methods hand back the DAO's streams without collecting them.
 */
package app.plans.data;


import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import com.veldelix.focs.feature_focs.data.local.plans.PlanDataBase;
import com.veldelix.focs.feature_focs.domain.model.plans.Plan;

import java.util.List;

import app.plan.dao.VacuumPlanDatabaseAction;
import app.plan.dao.PlanDao;

import kotlin.Unit;

import app.plans.data2.PlanRepository;






import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;

public final class PlanRepositoryDelegate implements PlanRepository {

    /**
     * Receives every repository call except vacuumDatabase.
     */
    public final PlanDao delegate;
    /**
     * Used only by vacuumDatabase, which hands it to the IO action.
     */
    public final PlanDataBase database;

    public PlanRepositoryDelegate(PlanDao delegate, PlanDataBase database) {
        this.delegate = delegate;
        this.database = database;
    }

    @Override
    public final Object insertPlanByName(String name, Continuation<? super Unit> continuation) {
        // Runs the DAO's delete-by-name with the same continuation, so the DAO resumes the caller
        // directly once the delete finishes.
        Object result = delegate.deletePlanByName(name, continuation);
        // If the DAO suspended, its marker must go up unchanged. Returning Unit here would let the
        // caller continue before the delete had completed.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object updatePlanName(String name, Continuation<? super List<Plan>> continuation) {
        // Returns the DAO's one-shot lookup by name as it comes, either a plan list or the marker.
        return delegate.getPlanByName(name, continuation);
    }

    @Override
    public final Flow<List<Plan>> getAllPlans() {
        return delegate.observeAllPlans();
    }

    @Override
    public final Object updatePlanStatus(String id, boolean isCompleted, boolean isReminded,
                                   Continuation<? super Unit> continuation) {
        // Writes both the completed and the reminded flag in a single DAO call.
        Object result = delegate.updatePlanFlags(id, isCompleted, isReminded, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Flow<List<Plan>> getActivePlans() {
        // Returns the same DAO stream as getAllPlans; no filter is applied at this point.
        return delegate.observeAllPlans();
    }

    @Override
    public final Flow<List<Plan>> getPlansByCategory(String category) {
        // The category argument is passed to the DAO's by-name stream.
        return delegate.observePlansByName(category);
    }

    @Override
    public final Object insertPlan(Plan plan, Continuation<? super Long> continuation) {
        // When it completes, the result is the new plan's row id as a Long.
        return delegate.insertPlanAndGetId(plan, continuation);
    }

    @Override
    public final Flow<Plan> getPlanById(int planId) {
        return delegate.observePlanById(planId);
    }

    @Override
    public final Object deleteAllPlans(Continuation<? super List<Plan>> continuation) {
        // Passes through the DAO's one-time read of all plans, so the result is the plan list.
        return delegate.getAllPlansOnce(continuation);
    }

    @Override
    public final Object deletePlan(Plan plan, Continuation<? super Unit> continuation) {
        Object result = delegate.deletePlan(plan, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object updatePlan(Plan plan, Continuation<? super Unit> continuation) {
        Object result = delegate.updatePlan(plan, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteStepsForPlan(int planId, Continuation<? super Plan> continuation) {
        // Returns the DAO's one-shot lookup of the plan with this id.
        return delegate.getPlanById(planId, continuation);
    }

    @Override
    public final Object setPlanCompleted(String planId, boolean completed,
                                   Continuation<? super Unit> continuation) {
        // Sends only the completed flag, unlike updatePlanStatus, which also writes the reminded
        // flag.
        Object result = delegate.updatePlanStatus(planId, completed, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object vacuumDatabase(Continuation<? super Unit> continuation) {
        // Runs the database block on the IO scheduler.
        Object result = BuildersKt.withContext(
                Dispatchers.getIO(),
                new VacuumPlanDatabaseAction(database, null),
                continuation
        );
        // withContext suspends while the action runs on an IO thread. Passing the marker up makes
        // the caller wait until that action ends.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
