package app.projects.importing

import aichat.AIChatRepository
import android.util.Base64
import app.di3.BaseApplication
import app.domain.perform.SecureFetcher
import app.files.createAndWriteFCSFile
import app.plan.dao.PlanDao
import app.todo.domain.TodoRepositoryApi
import com.google.gson.Gson
import com.veldelix.focs.feature_focs.domain.model.file.FCSFile
import com.veldelix.focs.feature_focs.domain.model.project.Project
import files.repository.FileRepository
import java.io.File
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.first
import notes.NoteRepository

/**
 * Writes the project with its to-dos, notes, plans, chats and files to [fileName].fcs in the app's
 * files folder: the FCSFile as JSON, encrypted with the stored secure key the way FcsFileReader
 * reads it, then the attached files. Returns the path, or a message starting with "Error".
 */
class ExportProjectUseCase(
    private val app: BaseApplication,
    private val secureFetcher: SecureFetcher,
    private val todoRepository: TodoRepositoryApi,
    private val noteRepository: NoteRepository,
    private val planDao: PlanDao,
    private val fileRepository: FileRepository,
    private val aiChatRepository: AIChatRepository
) {

    suspend operator fun invoke(project: Project, password: String, fileName: String, appVersion: String, pricing: Long): String {
        val key = secureFetcher.fetchSecure().data?.secureKey ?: return "Error: no export key"
        val projectID = project.id.toString()
        val fcsFile = FCSFile(
            fileName = "$fileName.fcs",
            project = project.copy(password = password, encrypted = password.isNotEmpty()),
            version = appVersion,
            todos = todoRepository.fetchTodosForProject(projectID),
            notes = noteRepository.getNotesByProjectId(projectID).first(),
            files = fileRepository.observeFilesByName(projectID).first(),
            plans = planDao.getAllPlansOnce().filter { it.projectID == projectID },
            aiChats = aiChatRepository.getChatFlow(projectID).first(),
            uuid = UUID.randomUUID().toString(),
            pricing = pricing,
            free = pricing == 0L
        )
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES"), IvParameterSpec(ByteArray(16)))
        val header = cipher.doFinal(Gson().toJson(fcsFile).toByteArray(Charsets.UTF_8))
        val path = File(app.getExternalFilesDir(null) ?: app.filesDir, fcsFile.fileName).path
        return createAndWriteFCSFile(fcsFile, path, {}, header, {})
    }
}
