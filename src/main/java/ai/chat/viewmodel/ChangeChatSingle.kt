/*
 * Coroutine block that replaces only the chatSingle field of the view model's UI state with the
 * given chat, keeping every other field.
 */
package ai.chat.viewmodel

import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import kotlinx.coroutines.CoroutineScope

internal class ChangeChatSingle(
    private val chat: Chat,
    private val viewModel: AIChatsViewModel
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        var uiState = viewModel.uiState
        uiState.value = uiState.value.copy(chatSingle = chat)
    }
}
