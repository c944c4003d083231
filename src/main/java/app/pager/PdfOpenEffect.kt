package app.pager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import android.net.Uri

import androidx.lifecycle.viewModelScope

import app.pdf.LoadPdfFromFile
import app.pdf.LoadPdfFromUri
import app.pdf.viewmodel.PDFViewModel as PDFViewModelRe
import app.pdf.viewmodel.PdfState as PdfViewerStateRe

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.veldelix.focs.feature_focs.domain.model.files.Files

import java.io.File

import kotlinx.coroutines.Dispatchers

/**
 * Starts preparing the PDF file: from the uri when opened with the "openPDF" action,
 * otherwise from the path of the selected files.
 *
 * @property action the action the viewer was opened with.
 * @property uriString the uri string of the pdf.
 * @property filesState the current viewer state holding the selected files.
 * @property viewModel the PDFViewModelRe that prepares the file.
 * @property fileState the state that receives the prepared file.
 */
class PdfOpenEffect(
    private val action: String,
    private val uriString: String?,
    private val filesState: State<PdfViewerStateRe>,
    private val viewModel: PDFViewModelRe,
    private val fileState: MutableState<File?>,
) {

    /**
     * Nothing is awaited. Loading is started with launch, and the file reaches fileState only
     * through onResult.
     */
    operator fun invoke(): Any? {
        // "openPDF" reads the uri string and ignores the selected files. Any other action reads
        // files.filesURI.
        val isClickFromAppWidget = action == "openPDF"
        if (isClickFromAppWidget) {
            val path = uriString
            // A null uri string starts no load, and fileState keeps its value.
            if (path != null) {
                val pdfUri = Uri.parse(path)
                val onResult: (File) -> Unit = {
                    fileState.value = it
                }
                viewModel.viewModelScope.launch(Dispatchers.IO) { LoadPdfFromUri(viewModel, pdfUri, onResult)() }
            }
        } else {
            val files: Files? = filesState.value.files
            // A null files or filesURI also starts nothing.
            if (files != null) {
                val filesURI = files.filesURI
                if (filesURI != null) {
                    val file = File(filesURI)
                    val onResult: (File) -> Unit = {
                        fileState.value = it
                    }
                    viewModel.viewModelScope.launch(Dispatchers.IO) { LoadPdfFromFile(onResult, viewModel, file)() }
                }
            }
        }

        // This is returned as soon as loading is started, before any file arrives.
        return Unit
    }
}
