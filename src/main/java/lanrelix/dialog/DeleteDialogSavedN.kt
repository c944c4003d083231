/*
 * Asks the user to confirm deleting the saved notifications selected in the event state, where ids
 * in eventList are matched against each notification's notificationId as text. A side effect keeps
 * a count label in step with the event state. The dialog itself is rebuilt from that state on each
 * recomposition. Confirming passes both current states to the view model's deleteSelected, and
 * dismissing calls dismissDialog.
 */
package lanrelix.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.veldelix.focs.R
import app.dialog.ProjectDialog
import app.notifications.saved.SavedNState
import app.resources.AppUtils
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

/**
 * Confirmation dialog for deleting the selected saved notifications.
 */
@Composable
fun DeleteDialogSavedN(
    uiState: State<SavedNState>,
    uiEventSystemState: State<EventSystemState>,
    viewModel: EventSystemViewModel
) {
    val itemTitle: MutableState<String> = remember { mutableStateOf("") }
    // Held here for the coroutine below, which needs it to format the count string.
    val context = LocalContext.current
    val title = AppUtils.getStringResource(R.string.are_you_sure)
    val message = AppUtils.getStringResource(R.string.there_is_no_undo)
    LaunchedEffect(uiEventSystemState.value.eventList.size == 1) {
        if (uiEventSystemState.value.eventList.size == 1 && uiEventSystemState.value.eventList.isNotEmpty()) {
            val foundItem = uiState.value.savenNotificationList.filter { item -> item.notificationId.toString() == uiEventSystemState.value.eventList[0] }[0]
            val name: () -> String = { foundItem.title ?: "" }
            itemTitle.value = if (name().length < 25) name() else name().slice(0..24)
        }
    }

    val countLabel = remember { mutableStateOf("") }
    // Runs again each time the event state value changes, for example when processing starts or
    // the selection size changes.
    LaunchedEffect(uiEventSystemState.value) {
        // With five ids selected and no processing, the label is title_saved_notifications
        // formatted with 5. During processing it shows the wait text instead.
        countLabel.value = if (uiEventSystemState.value.eventProcessing) {
            context.getString(R.string.Wait)
        } else {
            context.getString(R.string.title_saved_notifications, uiEventSystemState.value.eventList.size)
        }
    }

    // States are read when the callbacks fire. Dismissal is limited and the progress bar is shown
    // only while eventProcessing is true.
    ProjectDialog.show(
        title = title,
        message = message,
        onDismiss = { viewModel.dismissDialog() },
        onDelete = { viewModel.deleteSelected(uiState.value, uiEventSystemState.value) },
        isFullyDismissable = !uiEventSystemState.value.eventProcessing,
        progressOverallMax = uiEventSystemState.value.maxTaskSize,
        progressCurrent = uiEventSystemState.value.currentTaskSize,
        isProcessing = uiEventSystemState.value.eventProcessing,
        showingProgressBar = uiEventSystemState.value.eventProcessing,
        primaryDescription = countLabel.value,
    )
}
