/*
 * Fills the text state with text extracted from the pager's current page of the chosen file, but
 * only while the visible flag is true.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.pdf.viewmodel.PDFViewModel
import java.io.File

class PdfLoadContinuation(private val visibleState: MutableState<Boolean>, private val fileState: MutableState<File?>, private val textState: MutableState<String>, private val viewModel: PDFViewModel, private val pagerState: PagerState) {
    suspend operator fun invoke() {
        if (visibleState.value) {
            // With no file chosen it returns early and the old text stays.
            val file = fileState.value ?: return
            textState.value = viewModel.extractTextFromPdf(file, pagerState.currentPage)
        }
    }
}
