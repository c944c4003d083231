package app.datacontrol

import app.schedule.StoredSettings
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.CoroutineScope

/** Imports a project's todos into the new project [projectID] through ImportTodoRunner. */
suspend fun CoroutineScope.startTodoImportingCoroutine(
    todoList: List<Todo>,
    projectID: Long,
    viewModel: DataControlViewModel,
    projectName: String,
    project: Project,
    settings: StoredSettings
) = with(ImportTodoRunner(ArrayList(todoList), projectID, viewModel, projectName, project, settings)) { importTodos() }
