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

/** Sets the reminders of the todos just imported into [project]. */
internal fun saveImportedProjectTodos(viewModel: DataControlViewModel, alarmTitle: String, project: Project, settings: StoredSettings) {
    SetAlarmTodoContinuation(viewModel, alarmTitle, project, settings, null).invokeSuspend(Unit)
}

/** Sets the reminders of the plans just imported. */
internal fun finishImport(viewModel: DataControlViewModel) = SetAlarmPlanCoroutine(viewModel)()
