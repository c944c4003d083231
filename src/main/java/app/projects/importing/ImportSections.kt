package app.projects.importing

import app.schedule.StoredSettings
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.CoroutineScope

// The import sections as JobImportCoroutine builds them: first the section's items, then the
// scope it is run in.

/** One section of an import, run in the scope that invoke hands it. */
class ImportSection(private val run: suspend (CoroutineScope) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) = run(scope)
}

fun ImportNotesAction(position: Long, notes: List<Note>, projectId: Long, viewModel: ProjectListViewModel) =
    ImportSection { ImportNotesAction(it, position, notes, projectId, viewModel).execute() }

fun ImportFilesAction(position: Long, files: List<Files>, projectId: Long, viewModel: ProjectListViewModel) =
    ImportSection { ImportFilesAction(it, position, files, projectId, viewModel).execute() }

fun ImportPlansAction(position: Long, plans: List<Plan>, projectId: Long, viewModel: ProjectListViewModel) =
    ImportSection { ImportPlansAction(it, position, plans, projectId, viewModel).execute() }

/** Stores one imported to-do; the result carries the new row's id. */
suspend fun InsertTodoUseCase.insertTodo(todo: Todo) = invoke(todo)

/** After the to-dos of an import are stored, sets the reminders of those that have one (SetAlarmTodoEffect). */
internal fun saveImportedProjectToDB(viewModel: ProjectListViewModel, projectName: String, project: Project, settings: StoredSettings) {
    SetAlarmTodoEffect(viewModel, projectName, project, settings, null).invokeSuspend(Unit)
}
