package app.project

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors
import app.todo.viewmodel.TodoListUiState
import app.ui.components.AppText
import com.veldelix.focs.R

/** The project page's summary card: the project's name and how many of its to-dos are done. */
@Composable
fun ProjectSummary(state: State<TodoListUiState>) {
    val colors = LocalThemeColors.current
    val todos = state.value.todoListLive
    Column(Modifier.fillMaxWidth().padding(10.dp)) {
        AppText(text = state.value.projectSingle.projectName.orEmpty(), fontSize = 18, fontWeight = FontWeight.Bold, color = colors.text)
        AppText(text = stringResource(R.string.project_summary_done, todos.count { it.done }, todos.size), color = colors.textSecondary)
    }
}
