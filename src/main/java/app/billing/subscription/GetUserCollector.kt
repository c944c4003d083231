/*
 * Reads the network flag on the main thread and, if it is true, collects the user flow and passes
 * each item to UserEmitter.
 */
package app.billing.subscription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserCollector(private val viewModel: SubscriptionViewModel) {
    suspend operator fun invoke() {
        val networkStatus = withContext(Dispatchers.Main) {
            UserNetworkStatusReader(viewModel).invoke()
        }
        // When offline it returns at once, and the flag is checked only once per call.
        if (networkStatus) {
            viewModel.getUserUseCase.getUser()
                .collect(UserEmitter(viewModel))
        }
    }
}
