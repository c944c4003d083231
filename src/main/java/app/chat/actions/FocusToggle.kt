package app.chat.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.hilt.navigation.compose.hiltViewModel
import app.bottomsheet.AccessController
import app.chat.events.FilesViewModel
import app.icons.LocalThemeColors
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.util.toColor

/** Focus mode is on: the project tools sheet is open (the page's focus window signal). */
internal val TodoListUiState.isFocusMode: Boolean get() = focusWindowSignal

/**
 * The project page's top bar ([TodoTopBar]): the project's name and category, its blocker timer,
 * the focus box that opens or closes the project tools sheet, and the menu (export, home-screen
 * shortcut, move), in the project's colour, and the move dialog while it is open. The files are the page's own files view model.
 */
@Composable
fun FocusToggle(uiState: State<TodoListUiState>, viewModel: TodoListViewModel, sheet: AccessController) {
    val filesViewModel: FilesViewModel = hiltViewModel()
    val color = uiState.value.projectSingle.colorRandom?.toColor() ?: LocalThemeColors.current.primary
    TodoTopBar(uiState, filesViewModel.uiState, viewModel, filesViewModel, color, uiState.value.projectID, false, sheet)
    // The menu's Move opens the move dialog; it shows while the flag is set.
    if (uiState.value.isMoveWindowDialog) app.selravio.ui2.ProjectScaffold(uiState, filesViewModel.uiState, viewModel, color, uikit.isDarkTheme())
}
