package plan.usecase

import app.common.Resource
import app.plans.data2.PlanRepository
import com.veldelix.focs.feature_focs.domain.model.plans.Plan

/**
 * Exceptions from the insert come back as Error carrying their message instead of being thrown.
 */
class PlanDurationUseCase(val  repository: PlanRepository){

    suspend fun fetchDuration(plan: Plan): Resource<Long> {
        return try {
            val response = repository.insertPlan(plan)
            Resource.Success(response, null)
        }catch (e: Exception){
            Resource.Error("Error: ${e.localizedMessage}", null)
        }
    }

}
