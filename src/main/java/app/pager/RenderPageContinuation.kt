/*
 * Loads the bitmap for one page of the chosen file and stores it in the bitmap state.
 */
package app.pager

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.pdf.viewmodel.PDFViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RenderPageContinuation(private val fileState: MutableState<File?>, private val bitmapState: MutableState<Bitmap?>, private val viewModel: PDFViewModel, private val pageIndex: Int) {
    suspend operator fun invoke() {
        val file = fileState.value ?: return
        // Rendering runs on Dispatchers.IO, and the state is written after withContext returns,
        // back in the caller's context.
        bitmapState.value = withContext(Dispatchers.IO) {
            viewModel.loadPageBitmap(file, pageIndex)
        }
    }
}
