/*
 * Decrypts a file with the view model's file manager and settings, first setting the loading flag
 * and clearing bitmaps on the main thread. The result, or null when decryption throws, goes to the
 * callback before loading is cleared.
 */
package app.pdf.viewmodel

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DecryptFileAction(
    private val viewModel: PDFViewModel,
    private val file: File,
    private val onDecrypted: (File?) -> Unit
) {
    suspend fun decrypt() {
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isLoading = true,
                bitmapList = emptyList()
            )
        }
        val decryptedContent = try {
            viewModel.fileManager.decryptFile(file, viewModel.settings)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        withContext(Dispatchers.Main) {
            onDecrypted(decryptedContent)// Emit result via callback
            viewModel.uiState.value =
                viewModel.uiState.value.copy(isLoading = false)
        }
    }
}
