package app.ai.chatlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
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
 * The bar's archive tap ([kind] 4): archives the selected ones of the shown [chats], once one is
 * selected, with no question, as the chat's own menu does (ArchiveOptionsAction); the event dialog
 * only shows the archive's progress (its confirm deletes). Any other kind closes the selection mode.
 */
class ArchiveActionLambda(private val viewModel: EventSystemViewModel, private val kind: Int, private val chats: List<Any?>) : () -> Unit {
    override fun invoke() = when {
        kind != 4 -> viewModel.onEvent(FocsEvent.CloseEventSignal)
        viewModel.uiState.value.eventList.isNotEmpty() -> {
            viewModel.onEvent(FocsEvent.StartEventProcess())
            viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "ARCHIVE"))
            viewModel.onEvent(FocsEvent.ArchiveAIChatAll(chats.filterIsInstance<AIChat>(), viewModel.uiState.value.eventList))
        }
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
