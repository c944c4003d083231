/*
 * Composable that shows the confirmation dialog for deleting files in the file manager, driven by
 * EventSystemState. One effect finds a display name when exactly one URI is selected for DELETE,
 * by looking it up in the file manager's live list. A second effect rebuilds the warning text
 * whenever the event state changes. The other values are read from the state on each recomposition
 * and passed to ProjectDialog.show, along with an ArchiveMenuAction and an EventEmitAction built
 * from the two view models.
 */
package app.screens2

import com.veldelix.focs.R
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.archive.menu.ArchiveMenuAction
import app.blocker.ui.EventEmitAction
import app.dialog.ProjectDialog
import app.filemanager.FileManagerState
import app.filemanager.FileManagerViewModel
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

@Composable
fun EventSystemDialogFCS (
    uiState: State<FileManagerState>,
    viewModel: FileManagerViewModel,
    uiEventSystemState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel
) {

    val eventActivity = LocalContext.current as Activity
    val eventCoroutineScope = rememberCoroutineScope()
    var fileMgrEventName = remember { mutableStateOf("") }
    // The key is a boolean, so the name lookup reruns only when the selection switches between
    // exactly one item and any other count.
    LaunchedEffect (uiEventSystemState.value.eventList.size == 1){
        if(uiEventSystemState.value.eventList.size == 1
            && uiEventSystemState.value.eventType == "DELETE"
            && uiEventSystemState.value.eventList.isNotEmpty()){
            // Takes the first file whose URI equals the selected entry, so the selected URI must
            // be in filesListLive or indexing with [0] throws.
            val fileContainer = uiState.value.filesListLive.filter { it.filesURI == uiEventSystemState.value.eventList[0] }[0]
            val event_filename = fileContainer.filesName
            // Names of 25 or more characters keep only the first 25, so a 40-character name
            // becomes its characters 0 to 24.
            if (event_filename.length >= 25) {
                fileMgrEventName.value = event_filename.slice(IntRange(0, 24))
            } else {
                fileMgrEventName.value = event_filename
            }
        }
    }
    var dialogWarningMsg = remember {mutableStateOf("")}
    LaunchedEffect(uiEventSystemState.value) {
        // Order matters: an in-progress deletion overrides the selection text, and more than one
        // selected item gives the count message instead of the single name.
        if (uiEventSystemState.value.eventProcessing == true){
            dialogWarningMsg.value = eventActivity.getString(R.string.warning_dialog_deletion_proceeding)
        }else  if (uiEventSystemState.value.eventList.size > 1){
            dialogWarningMsg.value = eventActivity.getString(R.string.warning_dialog_delete_whole_selection, uiEventSystemState.value.eventList.size)
        }else{
            dialogWarningMsg.value = eventActivity.getString(R.string.warning_dialog_delete_single_selection, fileMgrEventName.value)
        }
    }
    val eventDialogTitle = stringResource(R.string.warning_dialog_confirm)
    val eventDialogActionText = stringResource(R.string.dialog_action_text)
    val eventDialogMsg = dialogWarningMsg.value
    // The action button shows only when eventProcessing is false, while the spinner and pause
    // button show only when it is true.
    val eventDialogActionButtonVisible = uiEventSystemState.value.eventProcessing == false
    val eventDialogCircularProgressIndicator = uiEventSystemState.value.eventProcessing == true
    val eventDialogProgressIndicatorVisible = uiEventSystemState.value.backgroundTaskFileLoading == true
    val eventDialogPauseButtonVisible = uiEventSystemState.value.eventProcessing == true
    // These locals hold the state's max sizes and the next two hold its current sizes; the show
    // call swaps them back, so each parameter receives the state field of the same meaning.
    val currentEventTaskSize = uiEventSystemState.value.maxTaskSize
    val currentEventReelTaskSize = uiEventSystemState.value.maxReelTaskSize
    val maxEventTaskSize = uiEventSystemState.value.currentTaskSize
    val maxEventReelTaskSize = uiEventSystemState.value.currentReelTaskSize
    val containerFileViewModel = true
    ProjectDialog.show(
        eventDialogTitle,
        eventDialogActionText,
        ArchiveMenuAction(eventSystemViewModel, uiState, uiEventSystemState, viewModel),
        EventEmitAction(eventSystemViewModel, 3),
        actionButtonVisibleState = eventDialogActionButtonVisible,
        progressIndicatorVisibility = eventDialogCircularProgressIndicator,
        backgroundTaskJobVisibility = eventDialogProgressIndicatorVisible,
        pauseTasksJobVisibility = eventDialogPauseButtonVisible, dialogMessage = eventDialogMsg,
        currentTaskSize = maxEventTaskSize,
        currentReelTaskSize = maxEventReelTaskSize,
        maxTaskSize = currentEventTaskSize,
        maxReelTaskSize = currentEventReelTaskSize,
        containerFileViewModel = containerFileViewModel,
        fileSystemStopEvent = uiEventSystemState.value.eventProcessing
    )
}
