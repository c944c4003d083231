package chatui

import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.material3.SheetState
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.coroutineScope

/** A chat picked from its options sheet: selected, then the sheet hides. */
suspend fun handleChatOption(viewModel: AIChatsViewModel, chat: AIChat, sheetState: SheetState) =
    coroutineScope { AIChatListItemSuspend(viewModel, chat, sheetState).invoke(this) }
