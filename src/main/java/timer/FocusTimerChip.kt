package timer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.icons.ThemeColors
import app.todo.ui5.renderRemainingBlockTime
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState

/** The remaining time of the project's blocker session, in the project page's top bar. */
@Composable
fun FocusTimerChip(viewModel: TodoListViewModel, uiState: State<TodoState>, colors: ThemeColors) =
    renderRemainingBlockTime(uiState)
