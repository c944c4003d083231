/*
 * Passes each signed-in Boolean from the auth observer to AuthListenerContinuation, which runs on
 * the main dispatcher with a new instance for each value.
 */
package app.earnings.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ListenAuthCollector(
    private val viewModel: EarningsCenterViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        withContext(Dispatchers.Main) {
            AuthListenerContinuation(value, viewModel, null).invokeSuspend(Unit)
        }
    }
}
