package app.datacontrol

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repositoryholder.RepositoryHolder
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.Job

class DataControlViewModel(private val cacheUseCase: RepositoryHolder, @JvmField val uiState: MutableState<DataControlState>, val host: FileImportViewModel) {
    val storageUseCase get() = host.storageUseCase
    val exportUseCase get() = host.exportUseCase
    val saveUseCase get() = host.saveUseCase
    val fileRepository get() = host.fileRepository
    val preferencesUseCase get() = host.preferencesUseCase
    val projectUseCase get() = host.projectUseCase
    val fileNameUseCase get() = host.fileNameUseCase
    val fileInfoUseCase get() = host.fileInfoUseCase
    val importUseCase get() = host.importUseCase
    val feedbackUseCase get() = host.feedbackUseCase
    val deleteUseCase get() = host.deleteUseCase
    val permissionUseCase get() = host.permissionUseCase
    val encryptUseCase get() = host.encryptUseCase
    val analyticsTracker get() = host.analyticsTracker
    /** The user repository, read through the holder that exposes it (RepositoryHolder keeps its copy private). */
    val fileUseCase get() = host.encryptUseCase
    val scope get() = host.scope
    val application get() = host.application
    @JvmField val alarmScheduler = host.application
    val viewModelScope get() = host.viewModelScope
    val repository get() = host.fileNameUseCase
    val _state get() = uiState
    val context get() = host.application

    /** Loads every project, to-do, note, plan and chat into the export lists. */
    suspend fun exportData() = ExportDataLambda(this)()

    /** The stored key that .fc backups are encrypted with. */
    suspend fun aesKey() = storageUseCase.fetchSecure().data

    suspend fun insertProject(project: Project) = host.fetchProjectName(project)

    companion object {
        @JvmStatic
        suspend fun importProject(viewModel: DataControlViewModel, project: Project) = viewModel.insertProject(project)
    }

    /** Imports notes (ids counted on from [exportTime]) into the project, or outside any when null. */
    fun launchExportJob(noteList: List<Note>, projectID: Long?, exportTime: Long, job: Job) =
        host.importListAsync(ArrayList(noteList), projectID, exportTime, job)

    /** Imports plans the same way. */
    fun launchSaveJob(planList: List<Plan>, projectID: Long?, saveTime: Long, job: Job) =
        host.importEntriesAsync(ArrayList(planList), projectID, saveTime, job)

    /** Imports AI chats the same way. */
    fun launchImportJob(chatList: List<AIChat>, projectID: Long?, importTime: Long, job: Job) =
        host.importItemsAsync(ArrayList(chatList), projectID, importTime, job)

    /** Changes only isLoading; every other field keeps its current value. */
    fun setLoading(value: Boolean) {
        uiState.value = uiState.value.copy(isLoading = value)
    }

    suspend fun deleteAccountFeedBack(message: String) {
        withContext(Dispatchers.Main) {
            // The feedback dialog shows it is sending until the result clears the flag.
            uiState.value = uiState.value.copy(deleteAccountFeedBackProcessing = true)
        }

        if (withContext(Dispatchers.Main) {
                uiState.value.networkStatus
            }) {
            cacheUseCase.cacheFacade.sendDeleteAccountFeedback(message).collect {
                withContext(Dispatchers.Main) {
                    // Each emitted result is handled on Main, where uiState is written.
                    DeleteAccountFeedbackContinuation(it, this@DataControlViewModel, null).invokeSuspend(Unit)
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                uiState.value = uiState.value.copy(deleteAccountFeedBackProcessing = false)
            }
        }
    }
}
