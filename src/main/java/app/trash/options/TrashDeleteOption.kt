package app.trash.options

import androidx.compose.material3.SheetState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The trash sheet's delete option: asks for confirmation of the selected item and hides the sheet. */
class MultiActionLambda(
    private val scope: CoroutineScope,
    private val events: EventSystemViewModel,
    private val state: StateHolder,
    private val sheetState: SheetState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { deleteOptionCoroutine(events, state, sheetState) }
    }
}
