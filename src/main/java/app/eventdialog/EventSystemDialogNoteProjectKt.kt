/*
 * Shows a confirmation dialog for pending system events on a project's notes and sends the user's
 * choice to EventSystemViewModel. One effect derives a short note title when a single DELETE_NOTES
 * event is pending, and another picks the message from the automation flag, the event count and
 * that title. Confirming passes the event list and the project's related notes as
 * OnEventConfirmed, and dismissing sends OnEventWorkerDismiss.
 */
@file:JvmName("EventSystemDialogNoteProjectKt")

package app.eventdialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.veldelix.focs.R
import app.dialog.ProjectDialog
import eventsystem.EventSystemState as EventSystemUiState
import eventsystem.EventSystemViewModel
import eventsystem.OnEventConfirmed
import eventsystem.OnEventWorkerDismiss
import eventsystem.isAutomationFixing
import eventsystem.obtainEvent
import eventsystem.tasksProcessed
import eventsystem.totalNoteProcessed
import app.todo.viewmodel.TodoState as ProjectUiState

@Composable
fun EventSystemDialogNoteProject(
    uiState: State<ProjectUiState>,
    uiEventSystemState: State<EventSystemUiState>, viewModel: EventSystemViewModel
) {


    val titleState = remember { mutableStateOf("") }

    // The context is captured during composition because the effects below run in coroutines,
    // where the composable stringResource cannot be called, so they resolve strings with
    // context.getString instead.
    val context = LocalContext.current

    val description = stringResource(R.string.what_go_wrong)
    val emptyStateDescription = stringResource(R.string.system_event_detected)



    // The key is a boolean rather than the list, so the title is recomputed only when the count
    // switches to or from exactly one, not on every change of the event list.
    LaunchedEffect(
        uiEventSystemState.value.eventList.size == 1
    ) {


        if (uiEventSystemState.value.eventList.size == 1 && uiEventSystemState.value.eventType == "DELETE_NOTES") {

            if (uiState.value.projectRelatedNotesLive.isNotEmpty()) {

                // a note without a name is shown by its body
                val dataToBe = uiState.value.projectRelatedNotesLive.filter {
                    // With no note matching the single event id, the title is left as it is.
                    it.id.toString() == uiEventSystemState.value.eventList[0]
                }.getOrNull(0)?.notName?.ifEmpty {
                    // Indexing with [0] here finds an element, because this fallback runs only
                    // after the first filter returned a match whose name was empty.
                    uiState.value.projectRelatedNotesLive.filter {
                        it.id.toString() == uiEventSystemState.value.eventList[0]
                    }[0].notBody
                } ?: return@LaunchedEffect

                // Titles are cut to 25 characters: slice(0..24) keeps indices 0 through 24, so a
                // 30-character name becomes its first 25 characters, and a name of 25 or fewer is
                // kept whole.
                titleState.value = if (dataToBe.length >= 25) dataToBe.slice(
                    0..24
                ) else dataToBe
            }


        }
    }


    val dialogMessage = remember { mutableStateOf("") }

    // This effect reruns on every new event state and reads titleState at the moment it runs; a
    // later change to the title alone does not rerun it.
    LaunchedEffect(uiEventSystemState.value) {
        if (uiEventSystemState.value.isAutomationFixing) {
            dialogMessage.value = context.getString(R.string.are_you_willing_t)
        } else {

            // For example, three pending events give the count-based message with 3, while one
            // event uses the named message with the derived title, which stays empty if no title
            // was set.
            if (uiEventSystemState.value.eventList.size > 1) {
                dialogMessage.value = context.getString(
                    R.string.what_will_you_like,
                    uiEventSystemState.value.eventList.size
                )
            } else {
                dialogMessage.value = context.getString(
                    R.string.what_will_you_like_named,
                    titleState.value
                )
            }


        }
    }


    ProjectDialog(
        title = description,
        emptyListDescription = emptyStateDescription,
        primaryAction = {
            viewModel.obtainEvent(
                OnEventConfirmed(
                    uiEventSystemState.value.eventList,
                    uiState.value.projectRelatedNotesLive
                )
            )
        },
        dismissEvent = {
            viewModel.obtainEvent(OnEventWorkerDismiss)
        },
        isConfirmVisible = !uiEventSystemState.value.isAutomationFixing,
        message = dialogMessage.value,
        isAutomationFixing = uiEventSystemState.value.isAutomationFixing,
        tasksProcessed = uiEventSystemState.value.tasksProcessed,
        totalNoteProcessed = uiEventSystemState.value.totalNoteProcessed,
        showProgress = uiEventSystemState.value.isAutomationFixing
    )
}
