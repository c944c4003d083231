/*
 * Passes each Resource from the flow returned by createCancelDialog to
 * SubscriptionsUpdateContinuation, which runs on the main dispatcher.
 */
package app.earnings.viewmodel

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class GetSubscriptionsCollector(
    private val viewModel: EarningsCenterViewModel,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        withContext(Dispatchers.Main) {
            // A new instance is built for every emission.
            SubscriptionsUpdateContinuation(value, viewModel, null).invokeSuspend(Unit)
        }
    }
}
