package app.datacontrol

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the repository steps one after another, each in its own child job
 * that is joined before the next one starts.
 */
suspend fun CoroutineScope.vacuum(viewModel: DataControlViewModel) {
    // Each join suspends until that step's job completes, so no two steps overlap; without join
    // they would run concurrently.
    launch {
        viewModel.repository.runQuinary()
    }.join()
    launch {
        viewModel.repository.runQuaternary()
    }.join()
    launch {
        viewModel.repository.runTertiary()
    }.join()
    launch {
        viewModel.repository.runSenary()
    }.join()
    launch {
        viewModel.repository.runPrimary()
    }.join()
    launch {
        viewModel.repository.runSecondary()
    }.join()
}
