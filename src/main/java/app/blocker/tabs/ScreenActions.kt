package app.blocker.tabs

import androidx.compose.runtime.State
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/**
 * The event dialog's actions on the selection it was opened for. Kind 2, run when the projects'
 * delete/archive dialog (app.projects.dialog.showPrompt) is dismissed, closes the dialog window.
 */
class ScreenActions(
    private val kind: Int,
    private val state: State<EventSystemState>,
    private val viewModel: EventSystemViewModel,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> viewModel.onEvent(FocsEvent.OpenEventDialog(false, state.value.eventType))
        }
    }
}
