/*
 * Passes the plan to the view model's stepRepository and returns once that call does.
 */
package app.plans.viewmodel

import com.veldelix.focs.feature_focs.domain.model.plans.Plan

class UpdatePlanCoroutine(private val viewModel: PlansViewModel, private val plan: Plan) {
    suspend fun run() {
        viewModel.stepRepository(plan)
    }
}
