package app.domain.plans

import app.common.Resource
import app.plans.data2.PlanRepository
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.use_case.plans.get_plan_flow_with_id.GetPlanFlowWithIDUseCase
import kotlinx.coroutines.flow.FlowCollector

class PlanFlowInvokeSuspend(private val planId: Int, private val useCase: GetPlanFlowWithIDUseCase) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Plan>>) {
        // Loading goes out first, then each plan the flow yields becomes its own Success.
        collector.emit(Resource.Loading(null, null))
        try {
            // A repository of another type throws here and ends as Error.
            val repository = useCase.repository as PlanRepository
            val resultFlow = repository.getPlanById(planId)
            resultFlow.collect(PlanEmitCollector(collector))
        } catch(e: Exception) {
            // localizedMessage may be null, which gives the text "Error: null".
            collector.emit(Resource.Error("Error: " + e.localizedMessage, null))
        }
    }

    class PlanEmitCollector(private val collector: FlowCollector<Resource<Plan>>) :
        FlowCollector<Plan> {
        override suspend fun emit(value: Plan) {
            collector.emit(Resource.Success(value, null))
        }
    }
}
