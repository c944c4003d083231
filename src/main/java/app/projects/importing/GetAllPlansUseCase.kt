package app.projects.importing

import app.plan.dao.PlanDao
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.flow.Flow

class GetAllPlansUseCase(private val dao: PlanDao) {

    operator fun invoke(): Flow<List<Plan>> = dao.observeAllPlans()
}
