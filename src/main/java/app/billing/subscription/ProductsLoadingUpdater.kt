package app.billing.subscription

class ProductsLoadingUpdater(private val viewModel: SubscriptionViewModel) {
    suspend operator fun invoke() {
        // Replaces the state with a copy that differs only in pricingLoading.
        viewModel.uiState.value = viewModel.uiState.value.copy(pricingLoading = true)
    }
}
