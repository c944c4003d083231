package app.plans.viewmodel

import app.plans.GetAllPlansFlowInvoke

/**
 * Suspends until the plans flow completes, handing each emission to PlansCollector.
 */
internal suspend fun getPlansCoroutine(viewModel: PlansViewModel) {
    viewModel.run {
        GetAllPlansFlowInvoke(planRepository, false).collect(
            PlansCollector(viewModel)
        )
    }
}
