package app.ui.dialog

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.bottomsheet.AccessController
import app.home.state.HomeSignal
import app.home.state.HomeViewModel
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import app.selravio.dialog.DispatchingLambda

/**
 * Closes the insert-project sheet: home is told it closed, the sheet and the keyboard are hidden,
 * and edit mode ends last.
 */
fun dismissInsertProject(
    homeViewModel: HomeViewModel,
    sheetState: AccessController,
    keyboardController: SoftwareKeyboardController?,
    projectViewModel: ProjectListViewModel,
) {
    homeViewModel.handleSignal(HomeSignal.OpenInsertProjectSignal(false))
    sheetState.setVisible(false)
    keyboardController?.hide()
    projectViewModel.onEvent(UiEvent.EditSignal(false))
}

/** Runs once the insert or update job ends: the list refreshes and the sheet closes. */
fun onProjectSubmitted(projectViewModel: ProjectListViewModel, homeViewModel: HomeViewModel) {
    DispatchingLambda(1, projectViewModel, homeViewModel).invoke(null)
}
