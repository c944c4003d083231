/*
 * Loads the user only when the UI state reports a network connection, passing each emitted user to
 * UserStateUpdate on the main dispatcher.
 */
package ai.chat.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserCoroutine(private val viewModel: AIChatsViewModel) {

    suspend operator fun invoke() {
        // The network flag is read on the main dispatcher; when it is false, nothing is collected.
        val networkStatus = withContext(Dispatchers.Main) {
            viewModel.uiState.value.networkStatus
        }

        if (networkStatus) {
            viewModel.projectRepository.userSource.getUser().collect {
                withContext(Dispatchers.Main) {
                    UserStateUpdate(viewModel, it, null).invokeSuspend(Unit)
                }
            }
        }

    }

}
