/*
 * Turns one PDF page into text by rendering it to a bitmap and running on-device Latin text
 * recognition on that image. The file descriptor, renderer, page and recognizer are each closed by
 * use blocks, in reverse order of opening. Any Exception is caught and its message is returned in
 * place of text, so the caller gets a string instead of an exception.
 */
package app.pdf.viewmodel

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File

class PdfTextExtractor(
    private val file: File,
    private val pageIndex: Int,
    private val viewModel: PDFViewModel
) {
    suspend operator fun invoke(): String {
        val output = StringBuilder()
        try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)?.use { pdfFile ->
                PdfRenderer(pdfFile).use { renderer ->
                    renderer.openPage(pageIndex)?.use { page ->
                        val bitmap = Bitmap.createBitmap(
                            page.width,
                            page.height,
                            Bitmap.Config.ARGB_8888
                        )
                        // The bitmap matches the page's size in points, so a 612 by 792 page gives
                        // a 612x792 ARGB bitmap.
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        // Rotation 0 is passed because the rendered bitmap is already upright.
                        val image = InputImage.fromBitmap(bitmap, 0)
                        // Tasks.await blocks the calling thread until recognition finishes, and it
                        // throws if called on the main thread.
                        val text = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).use { recognizer ->
                            Tasks.await(recognizer.process(image)).text
                        }
                        // Pages without recognized text get a fallback string resource
                        output.append(text.ifEmpty { viewModel.context.getString(2131886938) })

                        bitmap.recycle()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // When e.message is null, the four letters "null" are appended.
            output.append(e.message.toString())
        }
        return output.toString()
    }
}
