/*
 * Fetches rules from the repository only while the UI reports a network connection, and hands each
 * emitted Resource to GetRulesCoroutine, which runs on the main dispatcher.
 */
package app.blocker.viewmodel2

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class RulesSuspend(
    private val viewModel: GBlockerViewModel
) {
    suspend fun invoke() {
        // networkStatus is read on the main dispatcher. When it is false, invoke returns at once
        // without collecting anything.
        if (withContext(Dispatchers.Main){viewModel.uiState.value.networkStatus}){
            viewModel.rulesUseCase.repository.getRules().collect(RulesFlowCollector(viewModel))
        }
    }

    private class RulesFlowCollector(
        private val viewModel: GBlockerViewModel
    ): FlowCollector<Resource<Rules>> {
        override suspend fun emit(value: Resource<Rules>) {
            withContext(Dispatchers.Main, GetRulesCoroutine(value, viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
