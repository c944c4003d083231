package chatui

import ai.chat.viewmodel.AIChatsViewModel
import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

/** A chat's card in the chat list's grid (tablet / expanded width); its options open the sheet. */
@Composable
fun AIChatGridItem(
    chat: AIChat, context: Context, sheetState: SheetState, isDarkTheme: Boolean,
    eventState: MutableState<EventSystemState>, eventSystemViewModel: EventSystemViewModel, viewModel: AIChatsViewModel
) = showAiChatSheetPrimary(chat, context, sheetState, isDarkTheme, eventState, eventSystemViewModel, viewModel, currentComposer, 0)

/** A chat's row in the chat list's column; its options open the sheet. */
@Composable
fun AIChatListItem(
    chat: AIChat, context: Context, sheetState: SheetState, isDarkTheme: Boolean,
    eventState: MutableState<EventSystemState>, eventSystemViewModel: EventSystemViewModel, viewModel: AIChatsViewModel
) = showAiChatSheetSecondary(chat, context, sheetState, isDarkTheme, eventState, eventSystemViewModel, viewModel, currentComposer, 0)
