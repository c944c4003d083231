package chatui

import ai.chat.viewmodel.AiChatIntent as AIChatEvent
import ai.chat.viewmodel.AIChatsViewModel as AIChatViewModel
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState as SheetController

class AIChatListItemSuspend(
    val viewModel: AIChatViewModel,
    val chat: AIChat,
    val listState: SheetController
) : suspend (CoroutineScope) -> Unit {

    /**
     * The chat is selected before the sheet is hidden, so the selection is already sent when the
     * sheet closes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onEvent(AIChatEvent.UpdateAIChatSingle(chat))
        listState.hide()
    }
}
