/*
 * Hosts a share dialog driven by the event-system selection state. Two launched effects fill
 * fileType and result in the background. The dialog's enabled, icon, loading, focus and rating
 * values are read directly from selectionState on each recomposition. Confirm passes the view
 * model, project state and selection to confirmAction. Cancel hands code 2 to EventAction, and any
 * other action hands code 2 to ScreenActions. Both effects receive the same fileType holder.
 */
package app.projects.dialog

import com.veldelix.focs.R
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import app.blocker.ui.EventAction
import app.blocker.tabs.ScreenActions
import app.dialog.ProjectDialog
import app.resources.AppUtils
import app.projects.importing.ProjectState

@Composable
fun showPrompt(
    projectsState: MutableState<ProjectState>,
    selectionState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel
) {
    // The as cast throws if this composable is hosted under a context that is not an Activity.
    val context = LocalContext.current as Activity
    val coroutineScope = rememberCoroutineScope()
    val fileType = remember { mutableStateOf("") }
    // This is true only for exactly one event. An empty list or several events both give false.
    val isSingleSelection = selectionState.value.eventList.size == 1

    // Effects to trigger updates
    LaunchedEffect(isSingleSelection) {
        loadProjectName(selectionState, projectsState, fileType)
    }
    // This starts empty, so the text field shows an empty string until updateDialogTitle writes to
    // it.
    val result = remember { mutableStateOf("") }
    // The effect is keyed on the whole state value, so each new EventSystemState cancels the
    // running update and starts another.
    LaunchedEffect(selectionState.value) {
        updateDialogTitle(selectionState, context, fileType, result)
    }

    ProjectDialog.show(
        title = AppUtils.getStringResource(R.string.share_file),
        text = AppUtils.getStringResource(R.string.rating_description),
        onConfirm = { confirmAction(eventSystemViewModel, projectsState, selectionState) },
        onCancel = EventAction(eventSystemViewModel, 2),
        onAnyAction = ScreenActions(2, selectionState, eventSystemViewModel),
        isConfirmEnabled = !selectionState.value.isLoading,
        showIcon = selectionState.value.isLoading,
        iconColor = selectionState.value.isHighlighted,
        textField1Value = result.value,
        isLoading = selectionState.value.isLoading,
        currentRating = selectionState.value.currentRating, ratingSize = selectionState.value.ratingSize,
        showReportReviewButton = true, requestFocus = selectionState.value.isLoading
    )
}
