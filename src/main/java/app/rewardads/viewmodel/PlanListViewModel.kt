package app.rewardads.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.ArchiveRepositoryHolder
import app.di.ServiceProvider
import app.di3.BaseApplication
import app.model.repository.ModelRepositoryHolder
import app.network.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlanListViewModel(
    val planUseCases: ModelRepositoryHolder,
    val todoUseCases: NetworkMonitor,
    val reminderScheduler: ServiceProvider,
    val navigator: ArchiveRepositoryHolder,
    val planNotifier: ArchiveRepositoryHolder,
    val planSettings: ArchiveRepositoryHolder,
    val planStorage: ModelRepositoryHolder,
    savedStateHandle: SavedStateHandle,
    val dispatchers: BaseApplication
) : ViewModel() {
    /**
     * Compose readers recompose when this state is replaced; the screen starts from
     * RewardAdsState().
     */
    @JvmField val uiState: MutableState<RewardAdsState> = mutableStateOf(RewardAdsState())
    val errorMessage: MutableState<RewardAdsState> get() = uiState
    val _uiState: MutableState<RewardAdsState> get() = uiState

    /** The application, for the preferences and package lookups of the coroutines below. */
    val context: BaseApplication get() = dispatchers

    /** The user repository under the names the reward coroutines read it by. */
    val archiveRepository: ArchiveRepositoryHolder get() = navigator
    val authStateUseCase: ArchiveRepositoryHolder get() = planNotifier
    val verifyEmailUseCase: ArchiveRepositoryHolder get() = planSettings
    val networkStatusUseCase: NetworkMonitor get() = todoUseCases

    /** Checks the app's signature against the backend; see [CheckAppIntegrityCoroutine]. */
    suspend fun checkAppIntegrityCoroutine(appSignature: String) = CheckAppIntegrityCoroutine(this, appSignature)()

    init {
        viewModelScope.launch {
            observeNetworkStatusContinuation()
        }
        // viewModelScope runs on the main dispatcher by default; this coroutine moves to IO. Both
        // are cancelled when the ViewModel is cleared.
        viewModelScope.launch(context = Dispatchers.IO) {
        }
    }
}
