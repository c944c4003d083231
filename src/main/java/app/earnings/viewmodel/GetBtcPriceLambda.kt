/*
 * Reads the network flag from view model state on the main thread. Only when it is true does it
 * collect the repository's bitcoin price stream, applying each result to the view model on the
 * main thread.
 */
package app.earnings.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetBtcPriceLambda(
    private val viewModel: EarningsCenterViewModel,
) {
    suspend operator fun invoke(){
        val networkStatus = withContext(Dispatchers.Main) {
            viewModel.state.value.networkStatus
        }
        if (networkStatus) {
            // collect suspends until the flow completes, so this call keeps running while the
            // stream is open.
            viewModel.paymentRepository.observeBtcPrice().collect { result ->
                withContext(Dispatchers.Main) {
                    BtcPriceUpdateContinuation(result, viewModel, null).invokeSuspend(Unit)
                }
            }
        }
    }
}
