package app.datacontrol

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * While online, forwards every auth state emitted by the repository to the view model
 * on the main thread.
 */
class ListenAuthJob(private val viewModel: DataControlViewModel) {
    class AuthStateCollector<T>(private val viewModel: DataControlViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            withContext(Dispatchers.Main){
                // Every emitted value must be a Boolean, or this cast throws.
                applyAuthState(viewModel, value as Boolean)
            }
        }
    }
    suspend fun listenAuth() {
        // The network status is read once. If offline at that moment, nothing is collected and
        // this returns immediately.
        val networkStatus =  withContext(Dispatchers.Main){
            viewModel.uiState.value.networkStatus
        }
        if (networkStatus){
            // Suspends until the flow completes or the caller is cancelled.
            viewModel.encryptUseCase.repository.observeSignedIn().collect(AuthStateCollector(viewModel))
        }
    }
}
