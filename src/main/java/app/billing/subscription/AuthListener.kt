/*
 * Reads the network flag on the main thread and, only if it is true, collects the signed-in flow
 * through AuthStatusEmitter.
 */
package app.billing.subscription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthListener(private val viewModel: SubscriptionViewModel) {
    suspend operator fun invoke() {
        val networkStatus = withContext(Dispatchers.Main) {
            AuthNetworkStatusReader(viewModel).invoke()
        }
        // The flag is read once per call, so going online later does not start collection here.
        if (networkStatus) {
            viewModel.authUseCase.observeSignedIn()
                .collect(AuthStatusEmitter(viewModel))
        }
    }
}
