package app.projects.importing

import app.common.Resource
import app.plan.dao.PlanDao
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.flow.Flow

class GetAllPlansUseCase(private val dao: PlanDao) {

    operator fun invoke(): Flow<List<Plan>> = dao.observeAllPlans()

    /** The project's plans (getPlanByName selects by projectID), as the export reads them. */
    suspend fun loadPlans(projectId: String): Resource<List<Plan>> = Resource.Success(dao.getPlanByName(projectId))
}
