/*
 * Collects the settings store's flow with a ProjectCollector, suspending until that flow ends.
 */
package app.plans.viewmodel

internal suspend fun getProjectCoroutine(viewModel: PlansViewModel) {
    viewModel.run {
        settingsStore.createFlow().collect(
            ProjectCollector(viewModel)
        )
    }
}
