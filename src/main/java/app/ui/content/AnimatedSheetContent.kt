/*
 * Shows a project options menu whose four click handlers are built from the captured view model,
 * coroutine scope, states and options list, and passes it the current select-all signal. Each
 * handler is cached with remember, so recomposition reuses the same handler until one of its keys
 * changes.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.blocker.ui5.BlockerActionInvoker
import app.blocking.list.BlockingListAction
import app.menu.SheetMenuAction
import app.menu.ui.ProjectOptionsMenu
import app.projects.importing.ProjectState
import app.ui.compose.WalletActions
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope

class AnimatedSheetContent(
    private val viewModel: EventSystemViewModel,
    private val callbacks: CoroutineScope,
    private val visibleState: State<ProjectState>,
    private val uiState: State<*>,
    private val options: List<Any?>
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = (@Composable {
        // uiState is typed State<*>, so its value is cast to EventSystemState here; any other
        // value type throws ClassCastException.
        val selectAll = (uiState.value as EventSystemState).selectAllSignal
        ProjectOptionsMenu(
            onDeleteClick = remember(callbacks, options, visibleState, uiState, viewModel) {
                // Keyed on all five captured values, so a fresh handler is built whenever any of
                // them changes.
                WalletActions(viewModel, callbacks, visibleState, uiState, options)
            },
            onBatchModeClick = remember(viewModel, visibleState, uiState) {
                BlockingListAction(viewModel, 1, visibleState, uiState)
            },
            onDebugReportClick = remember(viewModel) {
                BlockerActionInvoker(viewModel, 1)
            },
            onExportClick = remember(viewModel) {
                SheetMenuAction(viewModel, 2)
            },
            selectAll = selectAll
        )
        Unit
    } as (Composer, Int) -> Unit)(p2 as Composer, 0)
}
