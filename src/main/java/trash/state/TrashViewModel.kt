/*
 * Keeps the trash screen's state in one Compose state object that four coroutines, started in
 * init, update on their own. Each one does its slow work on the IO dispatcher and switches to Main
 * before it reads or replaces uiState. uiState is never changed in place: every update writes a
 * copy of the current TrashState.
 */
package trash.state

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Resource
import app.di3.BaseApplication
import app.files.FileManager
import app.repository2.RepositoryFactory
import app.trash.usecase.UpdateTrashUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkMonitor
import trash.flow.GetAllTrashFlowUseCase

class TrashViewModel(
    private val repository: GetAllTrashFlowUseCase,
    internal val trashUseCase: UpdateTrashUseCase,
    private val userSource: RepositoryFactory,
    private val networkMonitor: NetworkMonitor,
    internal val fileManager: FileManager,
    internal val settingsStore: BaseApplication,

    ) : ViewModel() {

    @JvmField
    val uiState = mutableStateOf(TrashState())
    internal val cache = mutableMapOf<String, app.thumbnail.ThumbnailHolder>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // On Error or Loading nothing is written, so secretKey stays null.
            val result = fileManager.initSecretKey()
            when (result) {
                is Resource.Error -> {
                }
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    withContext(Dispatchers.Main) {
                        uiState.value = uiState.value.copy(
                            secretKey = result.data
                        )
                    }
                }
            }
        }

	    // Sets isLoading before collecting, then hands each emitted Resource to the helper
	    // coroutine that matches its type, always on Main.
	    viewModelScope.launch(Dispatchers.IO) {
		    withContext(Dispatchers.Main, {
			    uiState.value = uiState.value.copy(isLoading = true)
		    })
		    // An exception thrown by the flow ends the collection without any change to uiState.
		    repository()
			    .catch { }
			    .collect { result ->
				    when (result) {
					    is Resource.Error -> {
						    withContext(Dispatchers.Main, {
							    (FetchTrashErrorCoroutine(this@TrashViewModel, result, null) as suspend CoroutineScope.() -> Any?)(this)
						    })
					    }
					    is Resource.Loading -> {
						    withContext(Dispatchers.Main, {
							    (FetchTrashFinishCoroutine(this@TrashViewModel, null) as suspend CoroutineScope.() -> Any?)(this)
						    })
					    }
					    is Resource.Success -> {
						    withContext(Dispatchers.Main, {
							    (FetchTrashSuccessCoroutine(this@TrashViewModel, result, null) as suspend CoroutineScope.() -> Any?)(this)
						    })
					    }
				    }
			    }
	    }

        // viewModelScope runs on the main dispatcher by default, so uiState is written here
        // without a context switch.
        viewModelScope.launch {
            networkMonitor.connectivityObserver.observe().collect {
                uiState.value = uiState.value.copy(networkStatus = it)
            }
        }

	    // The network status is read only once, when this coroutine runs. If it is false then,
	    // which is the default, the user is never fetched, even if the network comes up later.
	    viewModelScope.launch(Dispatchers.IO) {
            val networkStatus = withContext(Dispatchers.Main, {
                uiState.value.networkStatus
            })
            if (networkStatus) {
                userSource
                    .repository
                    .getUser()
                    .collect { user ->
                        withContext(Dispatchers.Main, {
                            (GetUserCoroutine(this@TrashViewModel, user, null) as suspend CoroutineScope.() -> Any?)(this)
                        })
                    }
            }
        }
    }

}
