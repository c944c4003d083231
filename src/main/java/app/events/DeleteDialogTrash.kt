/*
 * Shows the confirmation dialog for deleting trash items, fed by the event-system state and the
 * trash list. One effect puts the shortened name of a single selected item into trashSingle. A
 * second effect turns the event state into the detail text held in single. ProjectDialog receives
 * both texts, with the progress values taken straight from the event state. Confirming starts
 * processing and sends the delete, while dismiss and cancel both send CloseEventSignal.
 */
package app.events

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.dialog.ProjectDialog
import app.icons.ThemeLocals
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import trash.state.TrashState

@Composable
fun DeleteDialogTrash(
    trashUiState: State<TrashState>, eventUiState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel,
    isDarkMode: Boolean) {

    val trashSingle = remember {
        mutableStateOf("")
    }

    // The cast requires the composition to be hosted by an Activity; any other context throws
    // ClassCastException here.
    val context = LocalContext.current as Activity

    val themColors = ThemeLocals.LocalThemeColors.current

    val title = stringResource(R.string.delete)
    val description = stringResource(R.string.delete_issue)

    // Picked once on first composition: remember has no key, so a later change of isDarkMode keeps
    // the first color.
    val backgroundColorAnimation = remember {
        mutableStateOf(if (isDarkMode) themColors.darkBackground() else themColors.lightBackground())
    }

    // Keyed on a boolean, so it reruns only when the selection moves to or away from exactly one
    // id.
    LaunchedEffect(eventUiState.value.eventList.size == 1) {
        if(eventUiState.value.eventList.size == 1 && eventUiState.value.eventType == "DELETE"
            && eventUiState.value.eventList.isNotEmpty()){
            val trashForBulk = trashUiState.value.trashList.orEmpty().filter { it.id == eventUiState.value.eventList[0] }[0]
            val safeInputString = { trashForBulk.name.orEmpty() }

            // Long titles are cut to their first 25 characters.
            trashSingle.value = if (safeInputString().length < 25) {
                safeInputString()
            } else {
                // slice(0..24) is inclusive, so a 30-character name keeps characters 0 to 24, 25
                // in all; a name of exactly 25 characters also lands here and comes back whole.
                safeInputString().slice(0..24)
            }
        }
    }

    val single = remember {
        mutableStateOf("")
    }

    // Keyed on the whole state value, so any change to it rebuilds the text, and trashSingle is
    // read as it stands when this runs. For example, three selected ids give the bulk string
    // formatted with 3.
    LaunchedEffect(eventUiState.value){
        single.value = if(eventUiState.value.eventProcessing){
            context.getString(R.string.deleting)
        } else{
            if(eventUiState.value.eventList.size > 1){
                context.getString(R.string.bulk_delete_trash_single_detail, eventUiState.value.eventList.size)
            }
            else{
                context.getString(R.string.bulk_delete_trash_detail, trashSingle.value)
            }
        }
    }

    // The lambda reads .value only when clicked, so it sends the trash list and ids current at
    // that moment, not those from when it was remembered.
    val eventAction: () -> Unit = remember(trashUiState, eventSystemViewModel, eventUiState) {
        {
            eventSystemViewModel.onEvent(FocsEvent.StartEventProcess())
            eventSystemViewModel.onEvent(
                FocsEvent.DeleteTrashAll(
                    trashUiState.value.trashList.orEmpty(), eventUiState.value.eventList
                )
            )
        }
    }

    val onDismiss: () -> Unit = remember(eventSystemViewModel) {
        {
            eventSystemViewModel.onEvent(FocsEvent.CloseEventSignal)
        }
    }

    val customCancel: () -> Unit = remember(eventSystemViewModel) {
        {
            eventSystemViewModel.onEvent(FocsEvent.CloseEventSignal)
        }
    }

    ProjectDialog.show(
        confirmationTitle = title,
        confirmationDescription = description,
        eventAction = eventAction,
        onDismiss = onDismiss,
        customCancel = customCancel,
        interactable = !eventUiState.value.eventProcessing,
        eventProcessing = eventUiState.value.eventProcessing,
        mainBackgroundTaskFileLoading = eventUiState.value.backgroundTaskFileLoading,
        single = single.value,
        backgroundColor = backgroundColorAnimation.value,
        isDarkMode = isDarkMode,

        eventError = eventUiState.value.eventProcessing,

        estimatedSize = eventUiState.value.currentTaskSize,
        maxTaskSize = eventUiState.value.maxTaskSize,
        estimatedReelSize = eventUiState.value.currentReelTaskSize,
        maxReelTaskSize = eventUiState.value.maxReelTaskSize,

        isCompleted = true,

        isRetry = eventUiState.value.eventProcessing,

        errorMessage = null
    )
}
