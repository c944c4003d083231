/*
 * Suspends while collecting the network status flow and passes every value to
 * NetworkStatusEmitter.
 */
package app.billing.subscription

class NetworkStatusObserver(private val viewModel: SubscriptionViewModel) {
    suspend operator fun invoke() {
        viewModel.networkUseCase.observeNetworkStatus()
            .collect(NetworkStatusEmitter(viewModel))
    }
}
