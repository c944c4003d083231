/*
 * While the UI state reports network, collects the repository's user results and applies each one
 * on the main dispatcher through UserResultUpdate, suspending until the flow completes.
 */
package app.join

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetUserCoroutine(private val viewModel: JoinViewModel) {
    suspend operator fun invoke() {
        val currentState = withContext(Dispatchers.Main) { viewModel.uiState.value }
        if (!currentState.networkStatus) return

        viewModel.eventTracker.repository.getUser().collect { result ->
            withContext(Dispatchers.Main) { UserResultUpdate(viewModel, result)() }
        }
    }
}
