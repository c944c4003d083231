package export

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.events.FilesState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import app.selravio.dialog.ProjectFormSection
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState

/**
 * The project page's export: the projects list's export form (its file name and .fcs file) for
 * the page's project, run by the projects' view model. It closes ([visible]) when that export
 * is over.
 */
@Composable
fun ExportDialog(
    uiState: State<TodoState>,
    uiStateFiles: State<FilesState>,
    viewModel: TodoListViewModel,
    color: Color,
    isTest: Boolean,
    visible: MutableState<Boolean>,
) {
    val projects: ProjectListViewModel = hiltViewModel()
    val opened = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        projects.onEvent(UiEvent.UpdateProjectSingle(uiState.value.projectSingle))
        projects.onEvent(UiEvent.ExportSignal(true))
    }
    val exporting = projects.uiState.value.exportSignal
    LaunchedEffect(exporting) {
        if (exporting) opened.value = true else if (opened.value) visible.value = false
    }
    if (exporting) ProjectFormSection(projects.uiState, projects, color, false)
}
