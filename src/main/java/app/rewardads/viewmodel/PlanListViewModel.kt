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

    init {
        viewModelScope.launch {
        }
        // viewModelScope runs on the main dispatcher by default; this coroutine moves to IO. Both
        // are cancelled when the ViewModel is cleared.
        viewModelScope.launch(context = Dispatchers.IO) {
        }
    }
}
