/*
 * Initialises the file manager's secret key and, only on success, copies it into the UI state on
 * the main thread; errors and other results leave the state unchanged.
 */
package focs.explorer.viewmodel

import app.common.Resource
import javax.crypto.SecretKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileManagerInvokeCoroutine(private val viewModel: FocsExplorerViewModel) {
    suspend operator fun invoke() {
        val result: Resource<out SecretKey> = viewModel.fileManager.initSecretKey()
        when (result) {
            is Resource.Success -> {
                withContext(Dispatchers.Main){
                    viewModel.uiState.value = viewModel.uiState.value.copy(secretKey = result.data)
                }
            }
            else -> {}
        }
    }
}
