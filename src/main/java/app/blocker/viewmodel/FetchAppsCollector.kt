/*
 * Applies each result from the apps flow to the view model's state on the main thread, while
 * holding the view model's jobs mutex. Success replaces the app list and clears loading, and null
 * data becomes an empty list. Error starts refreshApps(false) on IO without waiting for it. Any
 * other result leaves the state untouched, so loading stays set.
 */
package app.blocker.viewmodel

import androidx.lifecycle.viewModelScope
import apps.AppInfo
import app.blocker.viewmodel.StatusViewModel as SystemAppViewModel
import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FetchAppsCollector(
    private val viewModel: SystemAppViewModel
) : FlowCollector<Resource<List<AppInfo>>> {
    override suspend fun emit(value: Resource<List<AppInfo>>) {
        viewModel.jobs.withLock {
            withContext(Dispatchers.Main) {
                when (value) {
                    is Resource.Success -> {
                        val newState =
                            value.data ?: emptyList()

                        viewModel.state.value = viewModel.state.value.copy(
                            isLoading = false,
                            appListLiveDb = newState
                        )
                    }

                    is Resource.Error -> {
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.refreshApps(false)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
