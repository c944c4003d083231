/*
 * Asks the file use case's repository to check the user limit and logs the outcome. Before that,
 * run reads the network flag from UI state into limitAllowed, so the two private steps must run in
 * that order.
 */
package app.todo.viewmodel

import android.util.Log
import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckUserLimitContinuation(
    private val viewModel: TodoListViewModel
) {
    /**
     * Starts false and is overwritten on every run, so it only holds the network status read by
     * the latest run.
     */
    private var limitAllowed = false

    // The user limit is only checked while the network is available.
    suspend fun run() {
        loadNetworkStatus()
        if (!limitAllowed) return
        checkUserLimit()
    }

    private suspend fun loadNetworkStatus() {
        // Only the UI state read runs on the main dispatcher. The repository call that follows
        // stays on the caller's dispatcher.
        val networkStatus = withContext(Dispatchers.Main) {
            viewModel.uiState.value.networkStatus
        }
        limitAllowed = networkStatus
    }

    private suspend fun checkUserLimit() {
        val result = viewModel.fileUseCase.repository.checkUserLimit()
        withContext(Dispatchers.Main) {
            logUserLimit(result)
        }
    }

    private fun logUserLimit(result: Resource<Boolean>) {
        // Loading is ignored, so only Success and Error produce a log line.
        when (result) {
            is Resource.Success -> Log.d("USERLIMIT", "USER LIMIT CHECKED ${result.data}")
            is Resource.Error -> Log.d("USERLIMIT", "USER LIMIT ERROR " + result.message)
            is Resource.Loading -> Unit
        }
    }
}
