package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.dialog.ProjectDialog
import app.editplan.ArchiveActionLambda
import app.icons.ThemeLocals
import app.ui.archive.ArchiveRestoreAction
import app.ui.archive.DeleteDialogSubtitle
import app.ui.archive.DeleteDialogTitle
import app.ui.archive.UnarchiveDialogSubtitle
import app.ui.archive.UnarchiveDialogTitle
import archive.ArchiveState
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/** The archive screen's delete dialog: confirming deletes the selected archived items. */
@Composable
fun DeleteDialog(
    archiveUiState: MutableState<ArchiveState>, eventUiState: MutableState<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel, isDarkMode: Boolean
) = ArchiveEventDialog(stringResource(R.string.delete), archiveUiState, eventUiState, eventSystemViewModel, isDarkMode, false)

/** The archive screen's unarchive dialog: confirming moves the selected items out of the archive. */
@Composable
fun UnarchiveDialog(
    archiveUiState: MutableState<ArchiveState>, eventUiState: MutableState<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel, isDarkMode: Boolean
) = ArchiveEventDialog(stringResource(R.string.unarchive), archiveUiState, eventUiState, eventSystemViewModel, isDarkMode, true)

@Composable
private fun ArchiveEventDialog(
    title: String, archiveUiState: MutableState<ArchiveState>, eventUiState: MutableState<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel, isDarkMode: Boolean, unarchive: Boolean
) {
    val context = LocalContext.current
    val colors = ThemeLocals.LocalThemeColors.current
    val itemTitle = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val backgroundColor = remember { mutableStateOf(if (isDarkMode) colors.darkBackground() else colors.lightBackground()) }

    LaunchedEffect(eventUiState.value.eventList.size == 1) {
        if (unarchive) UnarchiveDialogTitle(eventUiState, archiveUiState, itemTitle)
        else DeleteDialogTitle(eventUiState, archiveUiState, itemTitle)
    }
    LaunchedEffect(eventUiState.value) {
        if (unarchive) UnarchiveDialogSubtitle(eventUiState, context, itemTitle, message)
        else DeleteDialogSubtitle(eventUiState, context, itemTitle, message)
    }

    // Confirming queues the picked ids for the background job service, as the trash's restore does:
    // the "archive_restore" or "archive_delete" task file (the app's dialog actions).
    val eventAction: () -> Unit = remember(eventSystemViewModel, unarchive) {
        { if (unarchive) ArchiveRestoreAction(eventSystemViewModel, 0).invoke() else ArchiveActionLambda(eventSystemViewModel, 1).invoke() }
    }
    val onDismiss: () -> Unit = remember(eventSystemViewModel) {
        { eventSystemViewModel.onEvent(FocsEvent.CloseEventSignal) }
    }

    val state = eventUiState.value
    ProjectDialog.show(
        confirmationTitle = title,
        confirmationDescription = message.value,
        eventAction = eventAction,
        onDismiss = onDismiss,
        customCancel = onDismiss,
        interactable = !state.eventProcessing,
        eventProcessing = state.eventProcessing,
        mainBackgroundTaskFileLoading = state.backgroundTaskFileLoading,
        single = message.value,
        backgroundColor = backgroundColor.value,
        isDarkMode = isDarkMode,
        estimatedSize = state.currentTaskSize,
        maxTaskSize = state.maxTaskSize,
        estimatedReelSize = state.currentReelTaskSize,
        maxReelTaskSize = state.maxReelTaskSize,
    )
}
