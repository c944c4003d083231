/*
 * Asks the view model's file manager for a secret key and, only when that call returns
 * Resource.Success, writes the key into the UI state on the main dispatcher.
 */
package app.pdf.viewmodel

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.crypto.SecretKey

class FileManagerInvoker(private val viewModel: PDFViewModel) {
    suspend operator fun invoke() {
        val resourceSecrets = viewModel.fileManager.initSecretKey()
        // Any other result leaves the UI state unchanged, and nothing is reported.
        if (resourceSecrets is Resource.Success) {
            withContext(Dispatchers.Main) {
                SecretKeyUpdater(viewModel, resourceSecrets.data).run()
            }
        }
    }

    class SecretKeyUpdater(private val viewModel: PDFViewModel, private val secretKey: SecretKey?) {
        fun run() {
            // Replaces the state with a copy in which only secretKey differs; a null key is stored
            // as null.
            viewModel.uiState.value =
                viewModel.uiState.value.copy(
                    secretKey = secretKey
                )
        }
    }
}
