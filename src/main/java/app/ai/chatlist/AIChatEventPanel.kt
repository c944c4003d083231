package app.ai.chatlist

import ai.chat.viewmodel.AIChatState
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Bar of the chat list's selection mode, drawn by [AnimatedVisibilityContent]: close, select all
 * or none of the shown [chats], and archive or delete the selection (delete asks first in the event
 * dialog). [eventState] is the event system's own MutableState (its uiState).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AnimatedVisibilityScope.AIChatEventPanel(
    eventSystemViewModel: EventSystemViewModel,
    scope: CoroutineScope,
    state: State<AIChatState>,
    eventState: State<EventSystemState>,
    chats: List<AIChat>
) {
    val flag = remember { mutableStateOf(false) }
    AnimatedVisibilityContent(eventSystemViewModel, scope, flag, eventState as MutableState<EventSystemState>, chats)(this)
}
