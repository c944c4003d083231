/*
 * Hides the sheet first, then turns on the project list's edit signal, and then asks the home view
 * model to open project insertion, in that order.
 */
package app.menu.ui

import androidx.compose.material3.SheetState
import app.home.state.HomeSignal
import app.home.state.HomeViewModel
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent

class EditOptionsAction(
    private val scope: SheetState,
    private val navigator: ProjectListViewModel,
    private val eventSink: HomeViewModel
) {
    suspend operator fun invoke() {
        // If the coroutine is cancelled while the sheet is still hiding, neither signal is sent.
        scope.hide()
        navigator.onEvent(UiEvent.EditSignal(true))
        eventSink.handleSignal(HomeSignal.OpenInsertProjectSignal(true))
    }
}
