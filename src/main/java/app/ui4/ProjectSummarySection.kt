package app.ui4

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bottomsheet.AccessController
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.icons.LocalThemeColors
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction
import app.ui.components.AppText
import com.veldelix.focs.R

/**
 * The project page's summary line: how many to-dos are done and how many files the project holds,
 * and the menu button that opens or closes the tab menu (while [isEnabled]).
 */
@Composable
fun SummarySection(
    uiState: State<TodoState>,
    filesUIState: State<FilesState>,
    viewModel: TodoListViewModel,
    filesViewModel: FilesViewModel,
    color: Long,
    projectID: String,
    isEnabled: Boolean,
    modalSheetStateFocusSheet: AccessController,
) {
    val todos = uiState.value.todoListLive
    Row(Modifier.fillMaxWidth().padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        AppText(
            text = stringResource(R.string.project_summary_done, todos.count { it.done }, todos.size) +
                " · " + filesUIState.value.projectRelatedFilesLive.size,
            modifier = Modifier.weight(1f),
            color = LocalThemeColors.current.text,
        )
        TextButton(enabled = isEnabled, onClick = { viewModel.onEvent(TodoViewAction.ShowTabMenu(!uiState.value.showTabMenu)) }) {
            AppText(text = stringResource(R.string.project_tab_menu), color = Color(color.toULong()))
        }
    }
}
