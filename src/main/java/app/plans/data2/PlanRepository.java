package app.plans.data2;

import kotlinx.coroutines.flow.Flow;

import app.plan.GetPlanIdContinuation;
import app.plan2.PlansProjectContinuation;
import app.plan.DeletePlanContinuation;
import app.plan.PlanNameContinuation;
import app.plan.UpdatePlanContinuation;
import plan.usecase.InsertPlanContinuation;
import app.usecase.plan.UpdatePlanInvokeAllCleanedContinuation;
import app.usecase.plan.UpdatePlanInvokeAllCleanedAndArchiveContinuation;
import app.vacuum.plans.VacuumPlansContinuation;

import com.veldelix.focs.feature_focs.domain.model.plans.Plan;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Plan storage contract. Reads return Flow streams. Writes are suspend-style methods that take a
 * continuation and return Object, which may be COROUTINE_SUSPENDED.
 */
public interface PlanRepository {
    Flow<List<Plan>> getActivePlans();

    Flow<List<Plan>> getAllPlans();

    Flow<Plan> getPlanById(int id);

    Object deleteAllPlans(ContinuationImpl continuation);

    Object deletePlan(Plan plan, DeletePlanContinuation continuation);

    Object deleteStepsForPlan(int planId, GetPlanIdContinuation continuation);

    /**
     * Plan ids are strings here, while getPlanById and deleteStepsForPlan take int ids.
     */
    Object updatePlanStatus(String id, boolean allCleaned, boolean archived, UpdatePlanInvokeAllCleanedAndArchiveContinuation continuation);

    Object insertPlan(Plan plan, InsertPlanContinuation continuation);

    Object insertPlanByName(String name, PlanNameContinuation continuation);

    Flow<List<Plan>> getPlansByCategory(String category);

    Object observePlans(VacuumPlansContinuation continuation);

    Object setPlanCompleted(String id, boolean completed, UpdatePlanInvokeAllCleanedContinuation continuation);

    Object updatePlan(Plan plan, UpdatePlanContinuation continuation);

    Object updatePlanName(String name, PlansProjectContinuation continuation);
}
