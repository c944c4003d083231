/*
 * Fetches rules from the repository only when the UI state reports a network connection, and feeds
 * each emitted Resource to a collector that applies it through RulesUpdate on the main thread.
 */
package focs.explorer.viewmodel

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class GetRulesCoroutine(private val viewModel: FocsExplorerViewModel) {
    suspend operator fun invoke() {
        val networkStatus = withContext(Dispatchers.Main) { viewModel.uiState.value.networkStatus }
        if (!networkStatus) return
        viewModel.deleteMediaUseCase.repository.getRules().collect(GetRulesCollector(viewModel))
    }

    class GetRulesCollector(private val viewModel: FocsExplorerViewModel) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            // The flow is collected as Resource<*>, so the payload is cast to Rules without a
            // runtime check of its type.
            val result = value as Resource<com.veldelix.focs.feature_focs.domain.model.user.Rules>
            withContext(Dispatchers.Main) {
                RulesUpdate(result, viewModel, null).invokeSuspend(Unit)
            }
        }
    }
}
