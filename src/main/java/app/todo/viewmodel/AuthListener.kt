package app.todo.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

internal class AuthListener(
    private val viewModel: TodoListViewModel
) {

    suspend fun listen() {
        val networkAvailable = withContext(Dispatchers.Main) {
            AuthNetworkStatus(viewModel).status()
        }
        // When offline, the flow is never collected and listen() returns at once.
        if (networkAvailable) {
            viewModel.webPageUseCase.repository
                .observeSignedIn()
                .collect(AuthEmitter(viewModel))
        }
    }

    private inner class AuthEmitter(
        private val viewModel: TodoListViewModel
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // Auth changes are handled one at a time
            viewModel.mutex.withLock {
                withContext(Dispatchers.Main) {
                    AuthStateUpdater(viewModel, value).update()
                }
            }
        }

        private inner class AuthStateUpdater(
            private val viewModel: TodoListViewModel,
            private val isAuthenticated: Boolean
        ) {

            fun update() {
                if (isAuthenticated) {
                    // launch returns immediately, so the mutex is released before the user has
                    // loaded, and repeated true values can start overlapping loads.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        TodoUserLoader(viewModel).load()
                    }
                } else {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        user = null
                    )
                }
            }
        }
    }

    private class AuthNetworkStatus(
        private val viewModel: TodoListViewModel
    ) {
        suspend fun status(): Boolean {
            return viewModel.uiState.value.networkStatus
        }
    }
}
