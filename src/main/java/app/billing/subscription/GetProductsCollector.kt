/*
 * Sets pricingLoading on the main thread and then collects the products flow through
 * ProductsEmitter.
 */
package app.billing.subscription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetProductsCollector(private val viewModel: SubscriptionViewModel) {
    suspend operator fun invoke() {
        // Loading is marked before collection begins, and no network check is made first.
        withContext(Dispatchers.Main) { ProductsLoadingUpdater(viewModel).invoke() }
        viewModel.getProductsUseCase.createConfirmDialog()
            .collect(ProductsEmitter(viewModel))
    }
}
