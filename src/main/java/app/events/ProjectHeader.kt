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
import trash.state.TrashState

/**
 * The restore dialog of the trash screen: confirming hands the selected items to the background
 * task "trash_restore"; dismissing or cancelling closes the event signal.
 */
@Composable
fun ProjectHeader(
    trashUiState: State<TrashState>, eventUiState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel,
    isDarkMode: Boolean) {

    val trashSingle = remember { mutableStateOf("") }
    val single = remember { mutableStateOf("") }

    val context = LocalContext.current as Activity

    val themColors = ThemeLocals.LocalThemeColors.current

    val title = stringResource(R.string.restore)
    val description = stringResource(R.string.restore_issue)

    val backgroundColorAnimation = remember(isDarkMode, themColors) {
        mutableStateOf(if (isDarkMode) themColors.darkBackground() else themColors.lightBackground())
    }

    LaunchedEffect(eventUiState.value.eventList.size == 1) {
        RestoreTitleUpdater(eventUiState, trashUiState, trashSingle).update()
    }

    LaunchedEffect(eventUiState.value) {
        RestoreMessageUpdater(eventUiState, context, trashSingle, single).update()
    }

    val eventAction: () -> Unit = remember(eventSystemViewModel) {
        { TrashRestoreActionHandler(eventSystemViewModel, 0).invoke() }
    }

    val onDismiss: () -> Unit = remember(eventSystemViewModel) {
        { TrashRestoreActionHandler(eventSystemViewModel, 1).invoke() }
    }

    ProjectDialog.show(
        confirmationTitle = title,
        confirmationDescription = description,
        eventAction = eventAction,
        onDismiss = onDismiss,
        customCancel = onDismiss,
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
