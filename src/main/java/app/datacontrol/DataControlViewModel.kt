package app.datacontrol

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repositoryholder.RepositoryHolder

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
    val fileUseCase get() = host.fileUseCase
    val scope get() = host.scope
    val application get() = host.application
    val viewModelScope get() = host.viewModelScope
    val repository get() = host.fileNameUseCase
    val _state get() = uiState

    /** Changes only isLoading; every other field keeps its current value. */
    fun setLoading(value: Boolean) {
        uiState.value = uiState.value.copy(isLoading = value)
    }

    suspend fun deleteAccountFeedBack(message: String) {
        withContext(Dispatchers.Main) {
            // Set before the network check, so completion shows even when offline and nothing is
            // sent.
            uiState.value = uiState.value.copy(deleteAccountCompleted = true)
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
        }
    }
}
