/*
 * Screen logic that lists local files of one format from the app's external files directory and
 * exposes them through a Compose state holder. At construction it reads the format from saved
 * state and, if present, starts a file scan on the IO dispatcher. It keeps networkStatus current
 * by collecting the connectivity observer. Once at startup, when the network is up, it collects
 * the user flow. Every state write goes through state.value on the Main dispatcher.
 */
package app.filemanager

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Resource
import app.di3.BaseApplication
import app.network.NetworkMonitor
import app.repository2.RepositoryFactory
import com.veldelix.focs.feature_focs.domain.model.files.Files
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileManagerViewModel(
    private val repository: RepositoryFactory,
    private val networkMonitor: NetworkMonitor,
    savedStateHandle: SavedStateHandle,
    private val context: BaseApplication
) : ViewModel() {

    /**
     * Single source of UI state. Each update replaces the whole FileManagerState through copy, so
     * readers never see a half-updated value.
     */
    @JvmField val state = mutableStateOf(FileManagerState())

    init {
        kotlinx.coroutines.sync.Mutex()
        // Get fileFormat from savedStateHandle
        savedStateHandle.get<String>("fileFormat")?.let { fileFormat ->
            state.value = state.value.copy(fileFormat = fileFormat)
            // Files are loaded only when the "fileFormat" argument exists; without it the list
            // stays empty and isEmpty stays false.
            loadFiles()
        }

        // Monitor network connectivity
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime, overwriting networkStatus on every connectivity
            // emission.
            networkMonitor.connectivityObserver.observe().collect { isConnected ->
                state.value = state.value.copy(networkStatus = isConnected)
            }
        }

        // Load user data only when the network is available
        viewModelScope.launch(Dispatchers.IO) {
            // The status is read once, on Main, when this coroutine starts. A later change to
            // connectivity does not start the user collection.
            val networkStatus = withContext(Dispatchers.Main) {
                state.value.networkStatus
            }
            if (networkStatus) {
                repository.userRepository.user.collect { result ->
                    withContext(Dispatchers.Main) {
                        when (result) {
                            is Resource.Success -> {
                                null
                            }
                            else -> {
                                null
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans the format's folder and replaces filesListLive. It can be called again to refresh, and
     * each call launches an independent scan.
     */
    fun loadFiles() {
        // The format is captured before switching to IO, so the scan uses the value current at
        // call time.
        val fileFormat = state.value.fileFormat
        viewModelScope.launch(Dispatchers.IO) {
            val filesList = mutableListOf<Files>()
            // "fcs" maps to the FCSFile folder and any other format to FCFile. For example, "fc"
            // scans FCFile for names ending in ".fc".
            val dir = File(
                context.getExternalFilesDir(null),
                if (fileFormat == "fcs") "FCSFile" else "FCFile"
            )
            
            // A missing folder or a null listing leaves the list empty, but state is still
            // published below.
            if (dir.exists() && dir.isDirectory) {
                dir.listFiles()?.let { files ->
                    files
                        .filter { it.isFile && it.name.endsWith(".$fileFormat") }
                        .sortedByDescending { it.lastModified() } // Sort by date modified, newest first
                        .forEach { file ->
                            val s = file.name
                            val name = file.absolutePath
                            // After the isFile filter this is always "File".
                            val fileSize = if (file.isDirectory) "Folder" else "File"
                            val size = file.length()
                            // This is the extension, so "run.fcs" gives "fcs".
                            val file_Id = file.name.substringAfterLast('.', "")
                            // Holds the modification time in epoch milliseconds, the same value
                            // used for the newest-first sort.
                            val folder_Id = file.lastModified()
                            filesList.add(
                                Files(
                                    s,
                                    name,
                                    fileSize,
                                    size,
                                    file_Id,
                                    null,
                                    false,
                                    false,
                                    null,
                                    "",
                                    "",
                                    folder_Id
                                )
                            )
                        }
                }
            }
            
            // Results are posted on Main. isEmpty is true whenever no file matched, including when
            // the folder is missing.
            withContext(Dispatchers.Main) {
                state.value = state.value.copy(
                    filesListLive = filesList,
                    isLoading = false,
                    isEmpty = filesList.isEmpty()
                )
            }
        }
    }
}
