/*
 * Passes each Resource from the rules flow to RulesUpdateContinuation, which runs on the main
 * dispatcher.
 */
package app.earnings.viewmodel

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class GetRulesCollector(
    private val viewModel: EarningsCenterViewModel,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        withContext(Dispatchers.Main) {
            // A new instance, with a null third argument, is built for every emission.
            RulesUpdateContinuation(value, viewModel, null).invokeSuspend(Unit)
        }
    }
}
