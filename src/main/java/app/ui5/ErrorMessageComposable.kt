package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.bottomsheet.AccessController
import app.chat.events.FilesViewModel
import app.icons.ThemeColors
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoListViewModel
import app.ui.screens.TodoInsertSheet

/** The project page's add-button sheet, as the to-do screen's sheet content hands it its values. */
object ErrorMessageComposable {
    /**
     * [log] is the to-do state, [state] the sheet's open flag, [castStatus] the dark-theme flag
     * and [message] the project's id.
     */
    @JvmStatic
    @Composable
    fun show(
        log: State<TodoState>,
        state: MutableState<Boolean>,
        controller: AccessController,
        viewModel: TodoListViewModel,
        castStatus: Boolean,
        filesViewModel: FilesViewModel,
        message: String
    ) = TodoInsertSheet(log, state, controller, viewModel, ThemeColors.of(castStatus), filesViewModel, message)
}
