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
     * The chat is selected before the sheet opens, so the sheet's options act on this chat.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onEvent(AIChatEvent.UpdateAIChatSingle(chat))
        listState.show()
    }
}
