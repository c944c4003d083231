/*
 * Imports one parsed file into a new project by saving the project and its settings record, then
 * importing each section that is present. ProjectInsertion fills the shared project and settings
 * references before this class reads them, so insertion must finish first. Each section runs on IO
 * in the view model's scope with its own job and is awaited before the next starts, so sections
 * import strictly in order.
 */
package app.projects.importing

import androidx.lifecycle.viewModelScope
import com.veldelix.focs.feature_focs.domain.model.file.FCSFile
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.schedule.StoredSettings

class JobImportCoroutine(
    private val project: Project,
    private val viewModel: ProjectListViewModel,
    private val fcsFile: FCSFile,
    private val todoJobs: CompletableJob,
    private val notesJobs: CompletableJob,
    private val filesJobs: CompletableJob,
    private val plansJobs: CompletableJob,
    private val aiChatJobs: CompletableJob
) {
    /**
     * Returns null when the project save fails and also whenever the file has no chats; Unit comes
     * back only after the chat import.
     */
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        val updatedProjectRef = Ref.ObjectRef<Project>()
        val tempDeletedItemRef = Ref.ObjectRef<StoredSettings>()
        val deleteId = Ref.ObjectRef<Int>()
        // Awaited at once, so nothing runs alongside insertion; the call only places it in the
        // given scope.
        val deletedProjectId1 = scope.async {
            ProjectInsertion(
                updatedProjectRef,
                project,
                viewModel,
                tempDeletedItemRef,
                deleteId
            ).invoke()
        }.await()
        val startTime = System.currentTimeMillis()
        val projectId1 = deletedProjectId1 ?: return null
        // The UI state is written on the main dispatcher, while the section imports below run on
        // IO.
        withContext(Dispatchers.Main) {
            JobStateUpdate(viewModel, projectId1).invoke()
        }
        updatedProjectRef.element?.id = projectId1.toInt()
        // The settings record keeps the project's id as its id (ProjectInsertion); the row id stays in deleteId.

        fcsFile.todos?.let { todos ->
            if (updatedProjectRef.element != null && tempDeletedItemRef.element != null) {
                // A null project name throws here; the references are read once into locals for
                // the coroutine.
                val projectName = project.projectName!!
                val insertedProject = updatedProjectRef.element!!
                val insertedSettings = tempDeletedItemRef.element!!
                viewModel.viewModelScope.async(Dispatchers.IO + todoJobs) {
                    ImportTodoCoroutine(
                        todos,
                        projectId1,
                        viewModel,
                        projectName,
                        insertedProject,
                        insertedSettings
                    ).invoke(this)
                }.await()
            }
        }

        fcsFile.notes?.let { notes ->
            viewModel.viewModelScope.async(Dispatchers.IO + notesJobs) {
                ImportNotesAction(
                    startTime,
                    notes,
                    projectId1,
                    viewModel
                ).invoke(this)
            }.await()
        }

        fcsFile.files?.let { files ->
            viewModel.viewModelScope.async(Dispatchers.IO + filesJobs) {
                ImportFilesAction(
                    startTime,
                    files,
                    projectId1,
                    viewModel
                ).invoke(this)
            }.await()
        }

        fcsFile.plans?.let { plans ->
            viewModel.viewModelScope.async(Dispatchers.IO + plansJobs) {
                ImportPlansAction(
                    startTime,
                    plans,
                    projectId1,
                    viewModel
                ).invoke(this)
            }.await()
        }

        return fcsFile.aiChats?.let { aiChats ->
            viewModel.viewModelScope.async(Dispatchers.IO + aiChatJobs) {
                AiChatImporter(
                    startTime,
                    aiChats,
                    projectId1,
                    viewModel
                ).invoke(this)
            }.await()
            // Maps the chat result to Unit to fit the Unit? return type.
            Unit
        }
    }
}
