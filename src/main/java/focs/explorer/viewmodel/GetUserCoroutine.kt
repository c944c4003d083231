/*
 * Fetches the user from the repository only when the UI state reports a network connection; each
 * emitted Resource is cast to a User resource and passed to UserUpdate on the main thread, in
 * emission order because collect waits for each emit to finish.
 */
package focs.explorer.viewmodel

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class GetUserCoroutine(private val viewModel: FocsExplorerViewModel) {
    suspend operator fun invoke() {
        val networkStatus = withContext(Dispatchers.Main) { viewModel.uiState.value.networkStatus }
        // When offline, return without touching the repository or the UI state.
        if (!networkStatus) return
        viewModel.saveTodoUseCase.repository.getUser().collect(GetUserCollector(viewModel))
    }

    class GetUserCollector(private val viewModel: FocsExplorerViewModel) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            val result: Resource<com.veldelix.focs.feature_focs.domain.model.user.User> = value as Resource<com.veldelix.focs.feature_focs.domain.model.user.User>
            withContext(Dispatchers.Main) {
                UserUpdate(result, viewModel, null).invokeSuspend(Unit)
            }
        }
    }
}
