/*
 * Follows the bitcoin price loader's pattern for cached payment requests: it checks the network
 * flag on the main thread, then hands each emitted result to the update continuation on the main
 * thread.
 */
package app.earnings.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetPaymentRequestsLambda(
    private val viewModel: EarningsCenterViewModel
) {
    suspend operator fun invoke(){
        val networkStatus = withContext(Dispatchers.Main) {
            viewModel.state.value.networkStatus
        }
        // When offline, nothing is observed and the call returns at once; it is not retried here.
        if (networkStatus) {
            viewModel.paymentRepository.cacheFacade.observePaymentRequests().collect { result ->
                withContext(Dispatchers.Main) {
                    PaymentRequestsUpdateContinuation(result, viewModel, null).invokeSuspend(Unit)
                }
            }
        }
    }
}
