/*
 * Collects the plan repository flow with a PlansCollector, suspending until that flow ends.
 */
package app.plans.viewmodel


internal suspend fun getPlansCoroutine(viewModel: PlansViewModel) {
    viewModel.run {
        planRepository(false).collect(
            PlansCollector(viewModel)
        )
    }
}
