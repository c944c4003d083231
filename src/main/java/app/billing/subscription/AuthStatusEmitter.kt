/*
 * A collector that casts each signed-in value to Boolean and hands it to ListenAuthJob on the main
 * thread.
 */
package app.billing.subscription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class AuthStatusEmitter<T>(private val viewModel: SubscriptionViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException if the flow emits a non-Boolean value.
        val result = value as Boolean
        withContext(Dispatchers.Main) { ListenAuthJob(result, viewModel, null).invokeSuspend(Unit) }
    }
}
