/*
 * Hands the plan to viewModel.stepRepository and waits for that call to finish.
 */
package app.plans.viewmodel

import com.veldelix.focs.feature_focs.domain.model.plans.Plan

class UpdatePlanSingleDbCoroutine(private val viewModel: PlansViewModel, private val plan: Plan) {
    suspend fun run() {
        viewModel.stepRepository(plan)
    }
}
