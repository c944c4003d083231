/*
 * Turns the repository's plan list for a project name into a Resource: Success when the list has
 * entries, and Error when it is empty or when the call throws.
 */
package app.plan2

import app.common.Resource
import app.plans.data2.PlanRepository
import com.veldelix.focs.feature_focs.domain.model.plans.Plan

class ProjectPlanLoader(private val repository: PlanRepository ) {
    /**
     * This lets an instance be called like a function, with the same result as loadPlans.
     */
    suspend operator fun invoke(projectName: String): Resource<List<Plan>> = loadPlans(projectName)

    suspend fun loadPlans(projectName: String): Resource<List<Plan>> {
        return try {
            val plans = repository.updatePlanName(projectName)
            if (plans.isNotEmpty()) Resource.Success(plans) else Resource.Error("Project plan list is empty")
        } catch (e: Exception) {
            Resource.Error("Err: ${e.localizedMessage}")
        }
    }
}
