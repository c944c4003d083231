package app.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.icons.ThemeColors
import app.projects.importing.ProjectAction
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.project.Project
import java.text.DateFormat
import java.util.Date

/** A dialog with the theme's card colours, [color] on its buttons, and a confirm shown only with [onConfirm]. */
@Composable
private fun ProjectFormDialog(
    isDark: Boolean,
    color: Color,
    title: String,
    onDismiss: () -> Unit,
    onConfirm: (() -> Unit)?,
    content: @Composable () -> Unit
) {
    val colors = ThemeColors.of(isDark)
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = colors.card,
        titleContentColor = colors.text,
        textContentColor = colors.text,
        title = { Text(title) },
        text = { Column { content() } },
        confirmButton = {
            TextButton(onClick = onConfirm ?: onDismiss) {
                Text(stringResource(if (onConfirm != null) R.string.save else R.string.ok), color = color)
            }
        },
        dismissButton = if (onConfirm == null) null else {
            { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel), color = color) } }
        }
    )
}

@Composable
private fun NameField(value: androidx.compose.runtime.MutableState<String>, label: Int) =
    OutlinedTextField(value = value.value, onValueChange = { value.value = it }, label = { Text(stringResource(label)) }, singleLine = true)

/** Names a new project and its folder; it is stored with the colour the state holds for new projects. */
@Composable
fun CreateProjectDialog(projectState: State<ProjectState>, projectViewModel: ProjectListViewModel, color: Color, isDark: Boolean) {
    val name = remember { mutableStateOf("") }
    val category = remember { mutableStateOf("") }
    val close = { projectViewModel.onEvent(UiEvent.CreateProjectDialogSignal(false)) }
    ProjectFormDialog(isDark, color, stringResource(R.string.enter_project_name), close, {
        if (name.value.isNotBlank() && category.value.isNotBlank()) {
            projectViewModel.onEvent(UiEvent.Insert(Project(
                projectName = name.value.trim(), trash = false, archive = false, done = false, pin = false,
                unTick = 0, instantTaskNumber = 0, tick = 0, todoListTableName = null,
                category = category.value.trim(), colorRandom = projectState.value.randomColor,
                timeStamp = System.currentTimeMillis()
            )))
            close()
        }
    }) {
        NameField(name, R.string.project_name_hint)
        NameField(category, R.string.project_category_label)
    }
}

/** Renames the selected project or moves it to another folder. */
@Composable
fun EditProjectDialog(projectState: State<ProjectState>, projectViewModel: ProjectListViewModel, color: Color, isDark: Boolean) {
    val project = projectState.value.selectedProject
    val name = remember(project) { mutableStateOf(project.projectName.orEmpty()) }
    val category = remember(project) { mutableStateOf(project.category.orEmpty()) }
    val close = { projectViewModel.onEvent(UiEvent.EditSignal(false)) }
    ProjectFormDialog(isDark, color, stringResource(R.string.edit), close, {
        if (name.value.isNotBlank() && category.value.isNotBlank()) {
            projectViewModel.onEvent(UiEvent.Update(project.copy(projectName = name.value.trim(), category = category.value.trim()).also { it.id = project.id }))
            close()
        }
    }) {
        NameField(name, R.string.project_name_hint)
        NameField(category, R.string.project_category_label)
    }
}

/** A folder is a project category: the selected project is moved into the folder named here. */
@Composable
fun CreateFolderDialog(projectState: State<ProjectState>, projectViewModel: ProjectListViewModel, color: Color, isDark: Boolean) {
    val folder = remember { mutableStateOf("") }
    val close = { projectViewModel.onEvent(UiEvent.CreateFolderDialogSignal(false)) }
    ProjectFormDialog(isDark, color, stringResource(R.string.enter_project_category), close, {
        if (folder.value.isNotBlank()) {
            val project = projectState.value.selectedProject
            projectViewModel.onEvent(UiEvent.Update(project.copy(category = folder.value.trim()).also { it.id = project.id }))
            close()
        }
    }) {
        NameField(folder, R.string.project_category_label)
    }
}

/** The selected project's folder, task counts and creation date. */
@Composable
fun ProjectInfoDialog(projectState: State<ProjectState>, projectViewModel: ProjectListViewModel, color: Color, isDark: Boolean) {
    val project = projectState.value.selectedProject
    ProjectFormDialog(isDark, color, project.projectName.orEmpty(), { projectViewModel.onEvent(UiEvent.InfoDialogSignal(false)) }, null) {
        Text("${stringResource(R.string.project_category_label)}: ${project.category.orEmpty()}")
        Text("${project.tick} / ${project.tick + project.unTick}")
        Text(DateFormat.getDateTimeInstance().format(Date(project.timeStamp)))
    }
}

/** The home's fixed order: pinned projects first, then by folder and name. */
@Composable
fun SortProjectsDialog(isDark: Boolean, projectState: State<ProjectState>, projectViewModel: ProjectListViewModel) {
    ProjectFormDialog(isDark, ThemeColors.of(isDark).primary, stringResource(R.string.sort), {
        projectViewModel.onAction(ProjectAction.OnSortMenuChange(false))
    }, null) {
        Text(stringResource(R.string.sort_projects_order))
    }
}
