/*
 * Shows a confirmation dialog for deleting or archiving the notes whose ids are in the event
 * system's event list, and reports the result back to the event system's view model. One effect
 * works out a short label for a single selected note, and a second effect builds the dialog
 * message from that label, the selection count and the processing flag. The dialog reads
 * processing and progress straight from the event system state, so it locks itself while work
 * runs. The confirm button sends the delete action, or for an archive a fixed series of actions.
 */
package app.dialog.notes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.common.JsonConverters
import app.dialog.ProjectDialog
import app.notes.viewmodel.NoteState
import app.resources.AppUtils
import com.veldelix.focs.R
import eventsystem.EventSystemActions
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

@Composable
fun EventSystemDialogNote(
    noteState: MutableState<NoteState>,
    eventSystemState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel
) {
    // The context is read during composition because the effects below call getString inside
    // coroutines, where composition locals cannot be read.
    val contextInsideComposableScope = LocalContext.current
    val title = AppUtils.getStringResource(R.string.recycle_bin_activity_any_title)
    val body = AppUtils.getStringResource(R.string.recycle_bin_activity_any_body)

    // This is the key for the first effect, so it reruns only when the count moves to or from
    // exactly one. A switch from one selected id to a different single id does not rerun it.
    val displayOne = eventSystemState.value.eventList.size == 1


    var dataContent by remember { mutableStateOf("") }

    // Name of the single selected note (or its body when unnamed), cut to 25 characters
    LaunchedEffect(displayOne) {
        // Only DELETE and ARCHIVE events build a label. Any other type leaves dataContent as it
        // was.
        if (eventSystemState.value.eventList.size == 1 && (eventSystemState.value.eventType == "DELETE" || eventSystemState.value.eventType == "ARCHIVE") && eventSystemState.value.eventList.isNotEmpty()) {
            val groupNotes = noteState.value.notesListLive.filter { item ->
                item.id.toString() == eventSystemState.value.eventList[0]
            }
            // With no loaded note matching the id, the label stays as it was, empty on first use.
            if (groupNotes.isEmpty()) return@LaunchedEffect
            val data = groupNotes[0].notName.ifEmpty { groupNotes[0].notBody }
            // A 30-character name keeps its first 25 characters. A name of exactly 25 is kept
            // whole.
            dataContent =
                if (data.length >= 25) data.slice(0..24)
                else data
        }
    }

    var message by remember { mutableStateOf("") }
    // The whole state object is the key, so the message is rebuilt on any state change, such as
    // each progress update.
    LaunchedEffect(eventSystemState.value) {
        // Processing is checked first, so while several items are being handled, the count message
        // is replaced by the loading text.
        message = if (eventSystemState.value.eventProcessing) {
            if (eventSystemState.value.eventType == "DELETE") {
                contextInsideComposableScope.getString(R.string.recycle_bin_dialog_delete_message_when_deleting)
            } else {
                contextInsideComposableScope.getString(R.string.recycle_bin_activity_archive_dialog_message_loading)
            }
        } else if (eventSystemState.value.eventList.size > 1) {
            contextInsideComposableScope.getString(
                R.string.recycle_bin_activity_delete_several_dialog_message,
                eventSystemState.value.eventList.size
            )
        } else {
            // This branch covers an empty list as well as a single item.
            contextInsideComposableScope.getString(
                R.string.recycle_bin_activity_any_message_obj,
                dataContent
            )
        }
    }

    ProjectDialog(
        title = title,
        body = body,
        textContent = message,
        enabledButton = !eventSystemState.value.eventProcessing,
        loadingButton = eventSystemState.value.eventProcessing,
        disableDismiss = eventSystemState.value.eventProcessing,
        currentSize = eventSystemState.value.currentTaskSize,
        maxSize = eventSystemState.value.maxTaskSize,
        onNegativeButtonClick = {
            eventSystemViewModel.onActionsDialog(EventSystemActions.DISMISS)
        },
        onPositiveButtonClick = {
            eventSystemViewModel.onActionsDialog(
                if (eventSystemState.value.eventType == "DELETE") EventSystemActions.DELETE_ALL_SELECTED__LABEL
                else {
                    // Archiving sends the selected notes themselves, matched by id from the live
                    // list and turned into JSON.
                    val updateNotes = noteState.value.notesListLive.filter { item ->
                        item.id.toString() in eventSystemState.value.eventList
                    }
                    val convertSelectedAll = JsonConverters.listNoteToJson(updateNotes)

                    if (updateNotes.isNotEmpty())
                        eventSystemViewModel.onActionsDialog(EventSystemActions.ARCHIVE__TO_NOTES(convertSelectedAll))

                    // The outer call's argument is worked out first, so the order is
                    // ARCHIVE__TO_NOTES (only when a note matched), then
                    // DELETE_ALL_SELECTED__LABEL, then ARCHIVE__TO_LABEL.
                    eventSystemViewModel.onActionsDialog(EventSystemActions.DELETE_ALL_SELECTED__LABEL)

                    EventSystemActions.ARCHIVE__TO_LABEL
                }
            )
        }
    )
}
