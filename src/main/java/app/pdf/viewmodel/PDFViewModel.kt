package app.pdf.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.files.FileManager
import app.network.NetworkMonitor
import app.repository2.RepositoryFactory
import com.veldelix.focs.feature_focs.domain.model.files.Files
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The PDF viewer's view model: loads the files key, the network status and the user at start,
 * decrypts the opened file, renders its pages and reads their text. A project file comes as the
 * extra "files"; it reaches the state once the key is loaded, so that it can be decrypted.
 */
class PDFViewModel(
    @JvmField val fileManager: FileManager,
    @JvmField val pdfRepository: RepositoryFactory,
    @JvmField val networkMonitor: NetworkMonitor,
    @JvmField val context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    @JvmField val uiState: MutableState<PdfState> = mutableStateOf(PdfState())
    val settings: Context get() = context

    init {
        viewModelScope.launch(Dispatchers.IO) {
            FileManagerInvoker(this@PDFViewModel)()
            val files = savedStateHandle.get<Files>("files") ?: return@launch
            withContext(Dispatchers.Main) { handleUpdateEvent(PdfEvent.UpdateFiles(files)) }
        }
        viewModelScope.launch { NetworkStatusObserver(this@PDFViewModel)() }
        viewModelScope.launch(Dispatchers.IO) { UserObserver(this@PDFViewModel)() }
    }

    fun handleUpdateEvent(event: PdfEvent) {
        uiState.value = when (event) {
            is PdfEvent.UpdateFiles -> uiState.value.copy(openFileSingle = event.files, fileName = event.files.filesName)
            is PdfEvent.DismissEvent -> uiState.value.copy(error = "", succes = "")
            is PdfEvent.PDFExtractText -> uiState.value.copy(isExtractText = event.status)
        }
    }

    fun handleBack() = handleUpdateEvent(PdfEvent.PDFExtractText(false))

    fun decryptFile(file: File, onDecrypted: (File?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { DecryptFileAction(this@PDFViewModel, file, onDecrypted).decrypt() }
    }

    suspend fun extractTextFromPdf(file: File, pageIndex: Int): String =
        withContext(Dispatchers.IO) { PdfTextExtractor(file, pageIndex, this@PDFViewModel)() }

    /** Renders one page on white at its size in points; null when the file can't be read. */
    fun loadPageBitmap(file: File, pageIndex: Int): Bitmap? = try {
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                renderer.openPage(pageIndex).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
