/*
 * Loads the rules only while the UI state reports the network as online, and passes each emitted
 * state to RulesResultEffect on the main dispatcher.
 */
package app.projects.importing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectRulesLoader(private val viewModel: ProjectListViewModel) {

    suspend fun load() {
        val online = withContext(Dispatchers.Main) {
            viewModel.uiState.value.networkStatus
        }

        if (!online) return

        val themeUseCase = viewModel.userRepository.repository
        // Suspends until the rules flow completes.
        themeUseCase.getRules().collect { state ->
            withContext(Dispatchers.Main) {
                (RulesResultEffect(state, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
            }
        }
    }
}
