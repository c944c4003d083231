/*
 * Loads the subscription variant by wrapping productRepository.fetch() in a cold flow and
 * collecting it. Each emitted Resource is handed to a new FetchSubscriptionVariantJob on the main
 * dispatcher.
 */
package app.billing.subscription

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class FetchSubscriptionVariantAction(
    private val viewModel: SubscriptionViewModel
) {

    /** Collects the subscription variant from the repository. */
    suspend fun run() {
        val token = viewModel.productRepository
        // fetch runs with the repository as receiver inside the flow builder, so nothing runs
        // until collect below, and its emissions reach that collector.
        val flow = flow { with(token) { fetch() } }
        flow.collect(SubscriptionVariantCollector(viewModel))
    }

    /**
     * Forwards each emitted resource to [FetchSubscriptionVariantJob] on the main dispatcher.
     */
    private class SubscriptionVariantCollector(
        private val viewModel: SubscriptionViewModel
    ) : FlowCollector<Resource<*>> {

        override suspend fun emit(value: Resource<*>) {
            withContext(Dispatchers.Main) {
                // A new job is built for each value and invoked directly with Unit while still on
                // Main.
                FetchSubscriptionVariantJob(viewModel, value, null).invokeSuspend(Unit)
            }
        }
    }
}
