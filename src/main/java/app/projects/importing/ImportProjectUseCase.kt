package app.projects.importing

import aichat.AIChatRepository
import android.net.Uri
import app.di3.BaseApplication
import app.domain.repository.ProjectRepository
import app.plan.dao.PlanDao
import app.todo.domain.TodoRepositoryApi
import com.veldelix.focs.feature_focs.domain.model.file.FCSFile
import files.repository.FileRepository
import java.io.File
import notes.NoteRepository

/**
 * Stores the project of a read .fcs file as a new project with its to-dos, notes, plans, chats and
 * files, after copying the attached files out of the .fcs file; returns the new project's id.
 */
class ImportProjectUseCase(
    private val app: BaseApplication,
    private val projectRepository: ProjectRepository,
    private val todoRepository: TodoRepositoryApi,
    private val noteRepository: NoteRepository,
    private val planDao: PlanDao,
    private val fileRepository: FileRepository,
    private val aiChatRepository: AIChatRepository,
    private val importFileUseCase: ImportFileUseCase
) {

    suspend operator fun invoke(fcsFile: FCSFile, uri: Uri): Int {
        val copied = importFileUseCase(app, uri).associateBy { it.name }
        fun storedPath(path: String): String = copied[File(path).name]?.path ?: path
        val projectID = projectRepository.insertProject(fcsFile.project.copy()).toInt()
        val id = projectID.toString()
        // updateTodo is the repository's insert (insertTodo its update)
        fcsFile.todos?.forEach { todoRepository.updateTodo(it.copy(projectID = id)) }
        fcsFile.notes?.forEach { noteRepository.insert(it.copy(projectID = id)) }
        fcsFile.plans?.forEach { planDao.insertPlanAndGetId(it.copy(projectID = id)) }
        fcsFile.aiChats?.forEach { aiChatRepository.insertChat(it.copy(projectID = id)) }
        fcsFile.files?.forEach { file ->
            fileRepository.saveFile(
                file.copy(
                    projectID = id, filesURI = storedPath(file.filesURI),
                    thumbnailURI = file.thumbnailURI?.let(::storedPath)
                )
            )
        }
        return projectID
    }
}
