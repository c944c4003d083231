/*
 * Initialises the secret key through the file manager. On Success it stores the key in the view
 * model's UI state on the main dispatcher. Any other result leaves the state unchanged.
 */
package app.todo.viewmodel

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.crypto.SecretKey

class FileManagerInvokeContinuation(
    private val viewModel: TodoListViewModel
) {
    suspend fun run() {
        when (val result = viewModel.fileManager.initSecretKey()) {
            is Resource.Success -> {
                withContext(Dispatchers.Main) {
                    SecretKeyUpdater(viewModel, result).update()
                }
            }
            else -> {}
        }
    }

    private class SecretKeyUpdater(
        private val viewModel: TodoListViewModel,
        private val result: Resource.Success<out SecretKey>
    ) {
        fun update() {
            // copy keeps every other UI field and replaces the whole state value in one
            // assignment.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                secretKey = result.data
            )
        }
    }
}
