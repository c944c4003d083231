/*
 * Emits Loading, then collects getPlansByCategory for projectId through PlansListCollector. An
 * exception becomes an Error holding its message, or "Error!" when the message is null.
 */
package app.plans.flow

import app.common.Resource
import app.plans.data2.PlanRepository
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPlansSuspendLambda(
    private val filters: PlanRepository,
    private val projectId: String
) {


    operator fun invoke(): Flow<Resource<List<Plan>>>  = flow<Resource<List<Plan>>>{
        emit(Resource.Loading())

        try {

                filters.getPlansByCategory(projectId).collect(PlansListCollector(this))

        } catch (e: Exception) {
            emit(Resource.Error(message = e.localizedMessage ?: "Error!"))
        }
    }

}
