package app.ui.dialog

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.bottomsheet.AccessController
import app.home.state.HomeViewModel
import app.projects.importing.ProjectListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The insert-project form's key handler: the back key closes the sheet (in [scope]); the event is
 * never consumed.
 */
class DialogKeyHandler(
    private val scope: CoroutineScope,
    private val homeViewModel: HomeViewModel,
    private val sheetState: AccessController,
    private val keyboardController: SoftwareKeyboardController?,
    private val projectViewModel: ProjectListViewModel
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.key == Key.Back) {
            scope.launch { dismissInsertProject(homeViewModel, sheetState, keyboardController, projectViewModel) }
        }
        return false
    }
}
