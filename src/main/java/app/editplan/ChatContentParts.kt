package app.editplan

import ai.chat.viewmodel.AIChatState
import android.content.Intent
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * What the chats' selection bar (ChatActionsContent) and typing bubble (TypingIndicatorItem) read: the
 * selection is the event system's, as on the other lists.
 */

/** Every shown chat is selected. */
val EventSystemState.allSelected get() = selectAllSignal

/** The bubble's colour follows the chat on screen. */
val AIChatState.chatKey get() = aiChatSingle?.id

fun EventSystemViewModel.cancelSelection() = onEvent(FocsEvent.CloseEventSignal)

/** Asks to delete the selected chats (the event dialog confirms). */
fun EventSystemViewModel.deleteSelectedChats() = onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))

private fun List<*>.chatIds() = mapNotNull { (it as? AIChat)?.id?.toString() }

/** Selects every shown chat, or clears the selection when all are selected. */
fun selectAllChats(viewModel: EventSystemViewModel, chats: List<*>, state: State<EventSystemState>) {
    if (state.value.allSelected) {
        viewModel.onEvent(FocsEvent.RemoveItemAll)
        viewModel.uiState.value = viewModel.uiState.value.copy(selectAllSignal = false)
    } else {
        viewModel.onEvent(FocsEvent.AddItemAll(chats.chatIds()))
        viewModel.selectAll()
    }
}

/** Opens the first selected chat in the chat screen and ends the selection. */
fun openSelectedChat(scope: CoroutineScope, chats: List<*>, state: State<EventSystemState>, viewModel: EventSystemViewModel) {
    val chat = chats.filterIsInstance<AIChat>().firstOrNull { state.value.eventList.contains(it.id.toString()) } ?: return
    scope.launch {
        val context = viewModel.appContext
        val intent = Intent(context, AIChatActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("aiChat", chat)
        context.startActivity(intent)
        viewModel.onEvent(FocsEvent.CloseEventSignal)
    }
}
