package app.projects.importing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Once the user is loaded, follows the signed-in user's document: each later change of it
 * replaces the state's user, on the main thread.
 */
class UserDependentLoader(private val viewModel: ProjectListViewModel) {

    suspend fun load() {
        viewModel.userRepository.repository.observeCurrentUser().collect { user ->
            if (user != null) {
                withContext(Dispatchers.Main) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(user = user)
                }
            }
        }
    }
}
