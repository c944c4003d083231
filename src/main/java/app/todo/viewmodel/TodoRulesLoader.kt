/*
 * Loads the rules from the repository reached through createTodoUseCase, but only when the UI
 * state reports the network as available. Each Resource the flow emits is passed to
 * RulesUpdateContinuation on the main thread, one at a time in emission order. load() suspends
 * until the flow completes.
 */
package app.todo.viewmodel

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class TodoRulesLoader(
    private val viewModel: TodoListViewModel
) {

    suspend fun load() {
        val networkAvailable = withContext(Dispatchers.Main) {
            RulesNetworkStatus(viewModel).status()
        }
        if (networkAvailable) {
            viewModel.createTodoUseCase.repository
                .getRules()
                .collect(RulesEmitter(viewModel))
        }
    }

    private inner class RulesEmitter(
        private val viewModel: TodoListViewModel
    ) : FlowCollector<Resource<*>> {

        override suspend fun emit(value: Resource<*>) {
            // Each result is applied to the UI state on the main thread
            withContext(Dispatchers.Main) {
                RulesUpdateContinuation(viewModel, value).update()
            }
        }
    }

    /**
     * Reads the stored flag on the main thread; it does not probe the network. A false value makes
     * load() return without collecting.
     */
    private class RulesNetworkStatus(
        private val viewModel: TodoListViewModel
    ) {
        suspend fun status(): Boolean {
            return viewModel.uiState.value.networkStatus
        }
    }
}
