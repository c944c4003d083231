package app.archive.menu

import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The delete choice of the archive item sheet: the event system is asked to delete the selected
 * archive item, then the sheet hides. It runs in the caller's scope.
 */
class ModalSheetAction(
    private val scope: CoroutineScope,
    private val viewModel: EventSystemViewModel,
    private val archiveState: State<*>,
    private val sheetState: SheetState,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { deleteOptionsCoroutine(viewModel, archiveState, sheetState) }
    }
}
