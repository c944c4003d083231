package app.blocker.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.fetchApps(
    viewModel: SystemAppViewModel
) {

    // isLoading is set on Main before collection starts, so observers see loading first.
    withContext(Dispatchers.Main) {
        viewModel.state.value = viewModel.state.value.copy(isLoading = true)
    }

    viewModel.settings.getAllApps()
        .collect(FetchAppsCollector(viewModel))
}
