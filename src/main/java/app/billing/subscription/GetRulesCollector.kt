/*
 * Reads the network flag on the main thread and, if it is true, collects the rules flow and hands
 * each item to RulesEmitter.
 */
package app.billing.subscription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetRulesCollector(private val viewModel: SubscriptionViewModel) {
    suspend operator fun invoke() {
        val networkStatus = withContext(Dispatchers.Main) {
            RulesNetworkStatusReader(viewModel).invoke()
        }
        // When offline it returns without fetching, and the flag is checked only once per call.
        if (networkStatus) {
            viewModel.getRulesUseCase.getRules()
                .collect(RulesEmitter(viewModel))
        }
    }
}
