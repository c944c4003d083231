/*
 * When the UI state reports the network as online, collects the user flow and passes each resource
 * to UserStateUpdater on the main dispatcher.
 */
package app.projects.importing

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserLoader(private val viewModel: ProjectListViewModel) {

    suspend fun load() {
        val online = withContext(Dispatchers.Main) {
            viewModel.uiState.value.networkStatus
        }

        if (!online) return

        viewModel.userRepository.repository.getUser().collect { resource ->
            withContext(Dispatchers.Main) {
                UserStateUpdater(resource, viewModel).update()
            }
        }
    }
}
