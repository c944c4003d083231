/*
 * Holds the settings UI state in a Compose state object and updates it from connectivity changes
 * and SettingsEvent calls. At start it watches the network monitor and copies each status into the
 * state. Whenever the status turns true, it loads the user from the user repository. onEvent keeps
 * a screen-history list that sets view on back navigation, and signs out through the auth
 * repository only while online. Background work runs on Dispatchers.IO, but each read and write of
 * _uiState is switched back to the main dispatcher.
 */
package app.settings2

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Resource
import app.id.IdGeneratorFactory
import app.model.repository.ModelRepositoryHolder
import app.network.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(private val userRepository: ModelRepositoryHolder, private val authRepository:ModelRepositoryHolder,private val connectivityProvider: NetworkMonitor):
    ViewModel() {
    /**
     * Private mutable state, exposed read-only as uiState; networkStatus stays false until the
     * monitor reports a value.
     */
    private val _uiState= mutableStateOf(SettingsState())
    val uiState: State<SettingsState> get() = _uiState

    init {
        IdGeneratorFactory.create()
        // The status is read on Main, and the state starts with networkStatus false. Since only
        // the observer below writes it, this load runs only if that observer has already set it
        // true.
        viewModelScope.launch(Dispatchers.IO) {
            var networkStatus = withContext(Dispatchers.Main) {
                _uiState.value.networkStatus
            }
            if(networkStatus){
                userRepository.repository.getUser().collect {
                    withContext(Dispatchers.Main){
                        // Loading results are ignored, and an error with a null message is stored
                        // as "Error".
                        when (it) {
                            is Resource.Success -> _uiState.value=_uiState.value.copy(user = it.data)
                            is Resource.Error -> _uiState.value=_uiState.value.copy(error = it.message?:"Error")
                            else -> {}
                        }
                    }
                }
            }
        }
        viewModelScope.launch{
            connectivityProvider.connectivityObserver.observe().collect {
                _uiState.value=_uiState.value.copy(networkStatus = it)
                // Reload the user once the connection comes back
                if(it){
                    // Each true emission launches a separate getUser collection in viewModelScope,
                    // so all of them end when the view model is cleared.
                    viewModelScope.launch(Dispatchers.IO) {
                        var networkStatus = withContext(Dispatchers.Main) {
                            _uiState.value.networkStatus
                        }
                        if(networkStatus){
                            userRepository.repository.getUser().collect {
                                withContext(Dispatchers.Main){
                                    when (it) {
                                        is Resource.Success -> _uiState.value=_uiState.value.copy(user = it.data)
                                        is Resource.Error -> _uiState.value=_uiState.value.copy(error = it.message?:"Error")
                                        else -> {}
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    fun onEvent(event: SettingsEvent){
        when(event){
            is SettingsEvent.AddScreen -> {
                val view=event.screenHistory
                // Skips consecutive duplicates: with history [a, b], AddScreen(b) leaves it
                // unchanged while AddScreen(c) gives [a, b, c]; view is not changed here.
                if(uiState.value.screenHistory.lastOrNull()!=view){
                    _uiState.value=_uiState.value.copy(screenHistory = uiState.value.screenHistory.plus(view));return
                }
            }
            is SettingsEvent.ChangeView -> {
                _uiState.value=_uiState.value.copy(view=event.view);return}
            is SettingsEvent.GoBackScreen -> {
                val remainingScreen=_uiState.value.screenHistory
                // Pops the last entry and shows the one before it, so [a, b, c] becomes [a, b]
                // with view b. A single entry resets view to "settings", and an empty history does
                // nothing.
                if(remainingScreen.size>1){
                    val newHistory=remainingScreen[remainingScreen.size-2]
                    _uiState.value=_uiState.value.copy(screenHistory=remainingScreen.dropLast(1), view = newHistory)
                    return
                }
                else if(remainingScreen.size==1){
                    _uiState.value=_uiState.value.copy(view="settings", screenHistory = emptyList())
                }

            }
            is SettingsEvent.SignOut->{
                viewModelScope.launch(Dispatchers.IO) {
                    var networkStatus = withContext(Dispatchers.Main) {
                        _uiState.value.networkStatus
                    }
                    // Offline sign-out does nothing. Either outcome of logOut clears the user, and
                    // only an error also sets the error text.
                    if(networkStatus){
                        val result=authRepository.repository.logOut()
                        when(result){
                            is Resource.Loading->{
                            }
                            is Resource.Error->{
                                withContext(Dispatchers.Main){
                                    _uiState.value=uiState.value.copy(user=null,error = result.message?:"Error")
                                }
                            }
                            is Resource.Success->{
                                withContext(Dispatchers.Main){
                                    _uiState.value=uiState.value.copy(user=null)
                                }
                            }
                        }}
                }
            }
        }
    }}
