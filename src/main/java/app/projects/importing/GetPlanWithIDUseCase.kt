package app.projects.importing

import app.common.Resource
import app.plan.dao.PlanDao
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class GetPlanWithIDUseCase(private val dao: PlanDao) {

    operator fun invoke(id: Int): Flow<Plan> = dao.observePlanById(id)

    /** The plan stored under id once (IntentPlanCoroutine); an unknown id or a failed read is an Error. */
    suspend fun getPlan(id: Int): Resource<Plan> = try {
        dao.observePlanById(id).firstOrNull()?.let { Resource.Success(it) } ?: Resource.Error("Plan $id not found")
    } catch (e: Exception) {
        Resource.Error(e.localizedMessage ?: "Error")
    }
}
