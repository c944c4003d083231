/*
 * Loads the user from the repository reached through deleteTodoUseCase when the UI state says the
 * network is available. Every emitted Resource is handed to UserUpdateContinuation on the main
 * thread, in order. AuthListener launches it each time the signed-in flow emits true.
 */
package app.todo.viewmodel

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class TodoUserLoader(
    private val viewModel: TodoListViewModel
) {

    suspend fun load() {
        val networkAvailable = withContext(Dispatchers.Main) {
            UserNetworkStatus(viewModel).status()
        }
        if (networkAvailable) {
            viewModel.deleteTodoUseCase.repository
                .getUser()
                .collect(UserEmitter(viewModel))
        }
    }

    private inner class UserEmitter(
        private val viewModel: TodoListViewModel
    ) : FlowCollector<Resource<*>> {

        override suspend fun emit(value: Resource<*>) {
            // Each result is applied to the UI state on the main thread
            withContext(Dispatchers.Main) {
                UserUpdateContinuation(viewModel, value).update()
            }
        }
    }

    /**
     * Reads the stored networkStatus flag rather than checking connectivity, so a stale flag
     * decides whether load() collects anything.
     */
    private class UserNetworkStatus(
        private val viewModel: TodoListViewModel
    ) {
        suspend fun status(): Boolean {
            return viewModel.uiState.value.networkStatus
        }
    }
}
