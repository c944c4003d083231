/*
 * Shows a delete-confirmation dialog for AI chats, driven by EventSystemState. One effect finds a
 * display name when exactly one chat is queued for deletion. A second effect picks the message
 * text from the processing flag and the number of queued entries. On each recomposition the dialog
 * gets two senders, a close flag and progress values, all read from the same state.
 */
package elrerex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.blocker.ui4.MarketEventSender
import app.blocker.ui4.SimpleEventSender
import app.common.JsonConverters
import app.dialog.ProjectDialog
import app.resources.AppUtils
import app.todo.viewmodel.TodoState
import app.util.CommonUtils
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

@Composable
fun EventSystemDialogAIChatProject(
    uiState: State<TodoState>,
    uiEventSystemState: State<EventSystemState>,
    viewModel: EventSystemViewModel
) {
    // Holds the resolved chat name. It stays empty until the first effect finds a single queued
    // chat, so until then the singular message is built with an empty name.
    val aiChatName = remember { mutableStateOf("") }
    val textToShow = remember { mutableStateOf("") }
    val context = LocalContext.current

    // Keyed on a Boolean, so the block runs on first composition and then only when the count
    // moves to or from exactly one. For example, 1 to 3 reruns the block, but 2 to 3 does not.
    LaunchedEffect(uiEventSystemState.value.eventList.size == 1) {
        if (uiEventSystemState.value.eventList.size == 1 && uiEventSystemState.value.eventType == "DELETE_AICHATS") {
            val list = uiState.value.projectRelatedAIChatsLive
            if (list.isNotEmpty()){
                // Picks the chat whose id, turned into a string, equals the first queued event
                // entry.
                val jsonToChat = list.filter {it.id.toString() == uiEventSystemState.value.eventList[0] }[0]

                // If the name is empty, falls back to the first message body of the chat's JSON
                // history, passed through truncateText with 25. It falls back to an empty string
                // when there is no history or no message.
                val chatName = jsonToChat.chatName.ifEmpty {
                    jsonToChat.chats
                        ?.let { JsonConverters.jsonToChatList(it) }
                        ?.firstOrNull()
                        ?.body
                        ?.let { CommonUtils.truncateText(25, it) } ?: ""
                }

                aiChatName.value = chatName
            }
        }
    }

    // Reruns on every new state value and reads aiChatName as it is at that moment.
    LaunchedEffect(uiEventSystemState.value) {
        // Processing takes priority over the count: while deleting, the deleting text shows
        // whatever the list size. Otherwise more than one entry uses the plural text with the
        // count, and one or zero entries use the singular text with the name.
        val title1 =  if (uiEventSystemState.value.eventProcessing){
            context.getString(R.string.actions_deleting)
        }else if (uiEventSystemState.value.eventList.size > 1){
            context.getString(R.string.actions_are_you_sure_you_want_to_delete_these, uiEventSystemState.value.eventList.size)
        } else {
            context.getString(R.string.action_are_you_sure_you_want_to_delete_these, aiChatName.value)
        }

        textToShow.value = title1
    }

    // Close is hidden while eventProcessing is true. Progress shows currentTaskSize against
    // maxTaskSize, and both senders are built with 1.
    ProjectDialog(
        title = AppUtils.getStringResource(R.string.actions_delete),
        message = AppUtils.getStringResource(R.string.actions_do_you_want_to_delete),
        MarketEventSender(1, viewModel, uiState, uiEventSystemState),
        SimpleEventSender(
            viewModel,
            1),
        textToShow = textToShow.value,
        showClose = !uiEventSystemState.value.eventProcessing,
        eventProcessing = uiEventSystemState.value.eventProcessing,
        currentProgress = uiEventSystemState.value.currentTaskSize,
        maxProgress = uiEventSystemState.value.maxTaskSize
    )
}
