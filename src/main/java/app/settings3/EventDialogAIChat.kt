/*
 * Composable that shows a confirmation dialog for deleting or archiving AI chats, based on
 * EventSystemState. One effect picks a display name for a single selected chat from aiChatState. A
 * second effect rebuilds the warning text on every event-state change and reads that name. The
 * dialog confirms through a BlockDataAction and dismisses through a DismissActionHandler, with
 * visibility and progress values read from the state on each recomposition.
 */
package app.settings3

import com.veldelix.focs.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.dialog.ProjectDialog
import app.events.DismissActionHandler
import app.common.JsonConverters
import app.util.truncate
import ai.chat.viewmodel.AIChatState
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

@Composable
fun EventDialogAIChat (
    aiChatState: MutableState<AIChatState>,
    uiEventSystemState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel
) {

    var fileMgrEventName = remember { mutableStateOf("") }
    var activity = LocalContext.current

    var aiChatSettingsEventDialogTitle = stringResource(R.string.warning_dialog_confirm)
    var aiChatSettingsEventActionText = stringResource(R.string.dialog_action_text)
    var aiChatSettingsEventDialogActionButtonVisible = uiEventSystemState.value.eventProcessing == false

    // Reruns only when the selection flips between exactly one item and another count; it resolves
    // a name only for DELETE or ARCHIVE.
    LaunchedEffect (uiEventSystemState.value.eventList.size == 1){
        if(uiEventSystemState.value.eventList.size == 1
            && (
                uiEventSystemState.value.eventType == "DELETE"
                        || uiEventSystemState.value.eventType == "ARCHIVE")
        ){
            // With no chats loaded, the name keeps its previous value.
            if (aiChatState.value.aiChatsListLive.isNotEmpty()){
                // Each chat's id is matched as a string against the selected entry; a selection
                // missing from the list makes indexing with [0] throw.
                var aiChatContainer = aiChatState.value.aiChatsListLive.filter { it.id.toString() == uiEventSystemState.value.eventList[0] }[0]
                // A non-empty chat name is used whole; otherwise the first message of the stored
                // chats JSON supplies the name, passed through truncate with 25.
                if(aiChatContainer.chatName.length > 0){
                    fileMgrEventName.value = aiChatContainer.chatName
                }else{
                    val userQuery = aiChatContainer.chats?.let { JsonConverters.jsonToChatList(it) }
                    val ai_prompt = userQuery?.firstOrNull()
                    // Falls back to an empty string when chats is null, the parsed list is empty,
                    // or the first body is null.
                    fileMgrEventName.value = ai_prompt?.body?.let { truncate(25, it) } ?: ""
                }
            }
        }
    }

    var dialogWarningMsg = remember {mutableStateOf("")}
    LaunchedEffect(uiEventSystemState.value) {
        // While processing, only DELETE gets the deletion text, and every other type, ARCHIVE
        // included, gets the archive text; otherwise the count or the single name fills the
        // message.
        if (uiEventSystemState.value.eventProcessing == true){
            if(uiEventSystemState.value.eventType == "DELETE"){
                dialogWarningMsg.value = activity.getString(R.string.warning_dialog_deletion_proceeding)
            }
            else{
                dialogWarningMsg.value = activity.getString(R.string.warning_dialog_archive_proceeding)
            }
        }else  if (uiEventSystemState.value.eventList.size > 1){
            dialogWarningMsg.value = activity.getString(R.string.warning_dialog_ai_chat_bulk_request,uiEventSystemState.value.eventList.size)
        }else{
            dialogWarningMsg.value = activity.getString(R.string.warning_dialog_ai_chat_single_query_request,fileMgrEventName.value)
        }
    }

    var aiChatSettingsEventDialogMsg = dialogWarningMsg.value
    var aiChatSettingsEventDialogCircularProgressIndicator = uiEventSystemState.value.eventProcessing == true

    var currentEventTaskSize = uiEventSystemState.value.currentTaskSize
    var maxEventTaskSize = uiEventSystemState.value.maxTaskSize


    // Only task sizes are passed, not reel sizes or background and pause visibility, so those
    // ProjectDialog parameters take their declared defaults.
    ProjectDialog.show(
        aiChatSettingsEventDialogTitle,
        aiChatSettingsEventActionText,
        BlockDataAction(
            0,
            eventSystemViewModel,
            aiChatState,
            uiEventSystemState
        ),
        DismissActionHandler(eventSystemViewModel, 1),
        actionButtonVisibleState = aiChatSettingsEventDialogActionButtonVisible,
        progressIndicatorVisibility = aiChatSettingsEventDialogCircularProgressIndicator,
        dialogMessage = aiChatSettingsEventDialogMsg,
        currentTaskSize = currentEventTaskSize,
        maxTaskSize = maxEventTaskSize,
        fileSystemStopEvent = uiEventSystemState.value.eventProcessing
    )
}
