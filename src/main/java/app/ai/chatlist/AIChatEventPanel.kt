package app.ai.chatlist

import ai.chat.viewmodel.AIChatState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope
import eventpanel.SelectionBar

/**
 * Bar of the chat list's selection mode: close, the number of selected chats, select all or none
 * of the shown [chats], and archive or delete the selection (each asks first in the event dialog).
 */
@Composable
fun AIChatEventPanel(
    eventSystemViewModel: EventSystemViewModel,
    scope: CoroutineScope,
    state: State<AIChatState>,
    eventState: State<EventSystemState>,
    chats: List<AIChat>
) = SelectionBar(eventState, chats.map { it.id.toString() }, eventSystemViewModel)
