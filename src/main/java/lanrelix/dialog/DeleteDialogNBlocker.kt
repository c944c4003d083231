/*
 * Shows a confirmation dialog for deleting the notification blocker entries whose ids are listed
 * in the event system's eventList, matched against each entry's rowId as text. A remembered count
 * label is refreshed from the event state by a side effect. The dialog is then drawn from the
 * current state each time it recomposes. The delete button hands both current states to the view
 * model, and the progress bar follows currentTaskSize against maxTaskSize while processing is on.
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
import app.blocker9.NBlockerState
import app.dialog.ProjectDialog
import app.resources.AppUtils
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

/**
 * Confirmation dialog for deleting the selected notification blocker entries.
 */
@Composable
fun DeleteDialogNBlocker(
    uiState: State<NBlockerState>,
    uiEventSystemState: State<EventSystemState>,
    viewModel: EventSystemViewModel
) {
    // Shortened name of the entry when exactly one is selected
    val itemTitle: MutableState<String> = remember { mutableStateOf("") }

    // The context is captured here because the effect body below runs in a coroutine and formats
    // its strings through it.
    val context = LocalContext.current
    val title = AppUtils.getStringResource(R.string.are_you_sure)
    val message = AppUtils.getStringResource(R.string.there_is_no_undo)
    LaunchedEffect(uiEventSystemState.value.eventList.size == 1) {
        if (uiEventSystemState.value.eventList.size == 1 && uiEventSystemState.value.eventList.isNotEmpty()) {
            val foundItem = uiState.value.nBlockerList.filter { item -> item.rowId.toString() == uiEventSystemState.value.eventList[0] }[0]
            val name: () -> String = { foundItem.fileName }
            itemTitle.value = if (name().length < 25) name() else name().slice(0..24)
        }
    }

    val countLabel = remember { mutableStateOf("") }
    // Keyed on the whole state value, so the label is rebuilt whenever the state object differs
    // from the previous key by equality.
    LaunchedEffect(uiEventSystemState.value) {
        // While processing, a wait text replaces the count. Otherwise the size fills the string's
        // placeholder, so three selected ids give title_toasters formatted with 3.
        countLabel.value = if (uiEventSystemState.value.eventProcessing) {
            context.getString(R.string.Wait)
        } else {
            context.getString(R.string.title_toasters, uiEventSystemState.value.eventList.size)
        }
    }

    // The lambdas read .value when they run, so delete uses the states as they are at click time.
    // While processing, the dialog cannot be fully dismissed and shows the progress bar.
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
