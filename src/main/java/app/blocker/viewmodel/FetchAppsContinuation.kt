/*
 * Starts the app load by setting isLoading on the main thread, then collects getAllApps through
 * FetchAppsCollector until the flow ends. The collector clears loading on success. The wrapper
 * class lets this load be passed as a suspend block that takes a CoroutineScope.
 */
package app.blocker.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.blocker.viewmodel.StatusViewModel as SystemAppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.fetchApps(
    viewModel: SystemAppViewModel
) {

    withContext(Dispatchers.Main) {
        viewModel.state.value = viewModel.state.value.copy(isLoading = true)
    }

    viewModel.settings.getAllApps()
        .collect(FetchAppsCollector(viewModel))
}

/** The view model's first load: collects the apps table into its state. */
class FetchAppsContinuation(
    private val viewModel: SystemAppViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.fetchApps(viewModel)
}
