/*
 * Returns the network flag currently stored in the view model's UI state.
 */
package app.billing.subscription

class UserNetworkStatusReader(private val viewModel: SubscriptionViewModel) {
    operator fun invoke(): Boolean {
        return viewModel.uiState.value.networkStatus
    }
}
