package app.ai.chatlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/*
 * The chat list's selection bar (AnimatedVisibilityContent) and the taps it hands it.
 */

/**
 * The selection bar's row: close ([onCancel]), select all or none ([onShowcaseNextStep], tinted
 * while everything is selected), archive ([onArchiveClick]) and delete ([onDelete]).
 */
@Composable
fun DrawerItems(
    selectAllClickState: Boolean,
    onShowcaseNextStep: () -> Unit,
    onCancel: () -> Unit,
    onArchiveClick: () -> Unit,
    onDelete: () -> Unit
) = app.menu.ui.ProjectOptionsMenu(
    onDeleteClick = onShowcaseNextStep, onBatchModeClick = onArchiveClick, onDebugReportClick = onDelete,
    onExportClick = onCancel, selectAll = selectAllClickState
)

/** The bar's close tap ([kind] 1, and any other kind): leaves the selection mode. */
class ProjectDialogAction(
    private val kind: Int,
    private val viewModel: EventSystemViewModel,
    private val flag: MutableState<Boolean>,
    private val eventState: MutableState<EventSystemState>
) : () -> Unit {
    override fun invoke() = viewModel.onEvent(FocsEvent.CloseEventSignal)
}

/**
 * The bar's archive tap ([kind] 4): asks in the event dialog to archive the selected chats, once
 * one is selected. Any other kind closes the selection mode.
 */
class ArchiveActionLambda(private val viewModel: EventSystemViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = when {
        kind != 4 -> viewModel.onEvent(FocsEvent.CloseEventSignal)
        viewModel.uiState.value.eventList.isNotEmpty() -> viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "ARCHIVE"))
        else -> Unit
    }
}

/**
 * The bar's delete tap ([kind] 2): asks in the event dialog to delete the selected chats, once one
 * is selected. Any other kind closes the selection mode.
 */
class EventAction(private val viewModel: EventSystemViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = when {
        kind != 2 -> viewModel.onEvent(FocsEvent.CloseEventSignal)
        viewModel.uiState.value.eventList.isNotEmpty() -> viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
        else -> Unit
    }
}
