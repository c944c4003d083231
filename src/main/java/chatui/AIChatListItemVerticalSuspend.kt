/*
 * Sends an UpdateAIChatSingle event for the chat and then hides the sheet, as a suspending lambda
 * run in a coroutine.
 */
package chatui

import ai.chat.viewmodel.AiChatIntent as AIChatEvent
import ai.chat.viewmodel.AIChatsViewModel as AIChatViewModel
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState as SheetController

class AIChatListItemVerticalSuspend(
    val viewModel: AIChatViewModel,
    val chat: AIChat,
    val listState: SheetController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onEvent(AIChatEvent.UpdateAIChatSingle(chat))
        // The event is sent before hide() suspends, so the view model receives the chat even if
        // hiding is cancelled.
        listState.hide()
    }
}
