/*
 * Loads market products by first marking pricing as loading on the main thread, then collecting
 * eventLogger.createConfirmDialog() and passing each emitted value to ProductsLoadContinuation on
 * the main thread.
 */
package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetProductsInvoke ( private val viewModel: FCoinMarketViewModel
) {
    suspend operator fun invoke() {
            withContext(Dispatchers.Main) {
                viewModel.uiState.value = viewModel.uiState.value.copy(pricingLoading = true)
            }
            viewModel.eventLogger.createConfirmDialog().collect(){
                data ->
                withContext(Dispatchers.Main) {
                    ProductsLoadContinuation(viewModel, data, null).invokeSuspend(Unit)
                }



            }
        }
    }
