/*
 * Looks up an AI chat by id and, if one is found, signals the UI to start an intent with it. The
 * lookup runs in the caller's context, and only the state write moves to the main thread.
 */
package app.projects.importing

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import app.projects.importing.ProjectListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IntentAiChatCoroutine(private val viewModel: ProjectListViewModel, private val id: Int) {
    suspend operator fun invoke() {
        when (val result = viewModel.getAiChatsUseCase.getChat(id)) {
            is Resource.Error, is Resource.Loading -> {}
            is Resource.Success -> {
                withContext(Dispatchers.Main) {
                    IntentAiChatStateCoroutine(viewModel, result).invoke()
                }
            }
        }
    }

    class IntentAiChatStateCoroutine(private val viewModel: ProjectListViewModel, private val result: Resource.Success<AIChat?>) {
        operator fun invoke() {
            // A null chat returns before the copy, so uiState stays unchanged and no start signal
            // is raised.
            viewModel.uiState.value = viewModel.uiState.value.copy(intentStartSignal = true, intentAIChat = result.data ?: return, intentType = "aiChat")
        }
    }
}
