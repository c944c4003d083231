/*
 * Turns PlanRepository writes into Resource<String> outcomes, so callers branch on success or
 * error instead of catching; each method makes one repository call and reports only whether it
 * threw.
 */
package app.usecase.plan

import app.common.Resource
import app.plans.data2.PlanRepository
import com.veldelix.focs.feature_focs.domain.model.plans.Plan

/**
 * Every method catches any repository exception and returns Resource.Error with its message.
 * Success carries null data.
 */
class UpdatePlanUseCase(private val repository: PlanRepository) {

    /**
     * The operator form lets callers write useCase(plan) to store the whole plan through
     * updatePlan.
     */
    suspend operator fun invoke(plan: Plan): Resource<String>{
        return try {
            repository.updatePlan(plan)
            Resource.Success<String>("Succed", null)
        }catch (e: Exception){
            Resource.Error<String>("Error: ${e.localizedMessage}", null)
        }
    }

    /**
     * Changes only the completed flag of the plan with this id, through setPlanCompleted.
     */
    suspend fun updatePlanText(id: String ,completed: Boolean): Resource<String>{
        try {
            repository.setPlanCompleted(id,completed)
            return Resource.Success<String>("Succed", null)
        }catch (e: Exception){
            return Resource.Error<String>("Error: ${e.localizedMessage}", null)
        }
    }

    /**
     * Both flags are sent to updatePlanStatus in a single call rather than in two separate writes.
     */
    suspend fun updatePlanFlags(planId: String, isArchived: Boolean, isCompleted: Boolean) : Resource<String>{
        try {
            repository.updatePlanStatus(planId, isArchived, isCompleted)
            return Resource.Success<String>("Succed", null)
        }catch (e: Exception){
            return Resource.Error<String>("Error: ${e.localizedMessage}", null)
        }
    }
}
