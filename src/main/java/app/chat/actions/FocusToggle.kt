package app.chat.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bottomsheet.AccessController
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.ui.components.AppText
import com.veldelix.focs.R

/** Focus mode is on: the project tools sheet is open (the page's focus window signal). */
internal val TodoListUiState.isFocusMode: Boolean get() = focusWindowSignal

/** The project page top bar's focus box: a tap opens or closes the project tools sheet. */
@Composable
fun FocusToggle(uiState: State<TodoListUiState>, viewModel: TodoListViewModel, sheet: AccessController) {
    AppText(
        text = stringResource(R.string.todo_top_bar_title),
        modifier = Modifier.clickable { toggleFocusSheet(uiState, viewModel, sheet) }.padding(10.dp),
        fontSize = 15
    )
}
