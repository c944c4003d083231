package app.pdf

import android.net.Uri
import app.pdf.viewmodel.DecryptFileAction
import app.pdf.viewmodel.PDFViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the PDF behind uri into the cache, so that PdfRenderer can open it as a file, and hands
 * the copy to onResult on Main. A uri that can't be read leaves onResult uncalled.
 */
class LoadPdfFromUri(private val viewModel: PDFViewModel, private val uri: Uri, private val onResult: (File) -> Unit) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) { viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true) }
        val copy = try {
            val target = File(viewModel.context.cacheDir, "opened.pdf")
            viewModel.context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
                target
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        withContext(Dispatchers.Main) {
            copy?.let(onResult)
            viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false)
        }
    }
}

/** Decrypts a PDF from the app's file store and hands the readable copy to onResult. */
class LoadPdfFromFile(private val onResult: (File) -> Unit, private val viewModel: PDFViewModel, private val file: File) {
    suspend operator fun invoke() {
        DecryptFileAction(viewModel, file) { decrypted -> decrypted?.let(onResult) }.decrypt()
    }
}
