package app.compose

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.ViewModel
import app.bottomsheet.AccessController
import app.selection.SelectionActions
import eventsystem.EventSystemViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The bottom panel a page shows; the app's sheet controller. */
typealias PanelState = AccessController

/** Closes the panel, then hides the keyboard (a missing keyboard is skipped). */
class CoroutineLambda(
    private val panelState: PanelState,
    private val controller: SoftwareKeyboardController?,
    private val viewModel: ViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        panelState.hide()
        controller?.hide()
    }
}

/** Selects every id of the shown category. */
fun selectAll(ids: List<String>, viewModel: EventSystemViewModel) = SelectionActions.submit(ids, viewModel)
