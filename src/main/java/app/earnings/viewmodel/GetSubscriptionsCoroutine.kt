/*
 * Collects preferencesStore.createCancelDialog() into GetSubscriptionsCollector, with no network
 * check, unlike the rules and user loaders.
 */
package app.earnings.viewmodel

suspend fun getSubscriptionsCoroutine(viewModel: EarningsCenterViewModel) {
    viewModel.preferencesStore
        .createCancelDialog()
        .collect(GetSubscriptionsCollector(viewModel))
}
