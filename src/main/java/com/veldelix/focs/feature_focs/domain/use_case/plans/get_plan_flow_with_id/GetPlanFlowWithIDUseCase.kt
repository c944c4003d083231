package com.veldelix.focs.feature_focs.domain.use_case.plans.get_plan_flow_with_id

import app.common.Resource
import app.domain.plans.PlanFlowInvokeSuspend
import app.plans.data2.PlanRepository
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Streams the plan with the given id: Loading first, then a Success for each stored version.
 */
class GetPlanFlowWithIDUseCase(val repository: PlanRepository) {
    operator fun invoke(planId: Int): Flow<Resource<Plan>> = flow {
        PlanFlowInvokeSuspend(planId, this@GetPlanFlowWithIDUseCase)(this)
    }
}
