package app.pager

import kotlinx.coroutines.CoroutineScope as G_2
import Ri.h0_2

import android.net.Uri

import androidx.lifecycle.L_2

import app.pdf.LoadPdfFromFile
import app.pdf.LoadPdfFromUri
import app.pdf.PDFViewModelRe
import app.pdf.PdfViewerStateRe

import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.runtime.State as k1_2

import com.veldelix.focs.feature_focs.domain.model.files.Files

import java.io.File

import kotlin.coroutines.Continuation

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
    private val filesState: k1_2<PdfViewerStateRe>,
    private val viewModel: PDFViewModelRe,
    private val fileState: k0_2<File>,
    `continuation`: Continuation<in PdfOpenEffect>?
) : xi.i_2(2, @Suppress("UNCHECKED_CAST") (`continuation` as Continuation<Any?>?)),
    Function2<G_2, Continuation<Unit>, Any?> {

    override fun create(value: Any?, `completion`: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return PdfOpenEffect(
            action, uriString, filesState, viewModel, fileState,
            `completion` as Continuation<in PdfOpenEffect>
        ) as Continuation<Unit>
    }

    /**
     * Each call runs a fresh copy made by create with the same captured values.
     */
    override fun invoke(generic: G_2, `continuation`: Continuation<Unit>): Any? {
        return (create(generic, `continuation`) as PdfOpenEffect).invokeSuspend(Unit)
    }

    /**
     * Nothing is awaited. Loading is started with h0_2.c, and the file reaches fileState only
     * through onResult.
     */
    override fun invokeSuspend(`obj`: Any): Any? {
        ri.r_2.b(obj)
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
                h0_2.c(L_2.a(viewModel), Zi.b_2.c, null, LoadPdfFromUri(viewModel, pdfUri, onResult, null), 2)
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
                    h0_2.c(L_2.a(viewModel), Zi.b_2.c, null, LoadPdfFromFile(onResult, viewModel, file, null), 2)
                }
            }
        }

        // This is returned as soon as loading is started, before any file arrives.
        return Unit
    }
}
