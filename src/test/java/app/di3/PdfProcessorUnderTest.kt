package app.di3

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's PDF engine (pdfium behind PdfRenderer), which Robolectric lacks: it reads the
 * page objects of an uncompressed PDF and their MediaBox sizes; rendering leaves the page blank.
 */
@Implements(PdfProcessor::class, minSdk = 35, isInAndroidSdk = false)
class PdfProcessorUnderTest {
    private var pages: List<List<Int>> = emptyList()

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        val box = Regex("/MediaBox\\s*\\[\\s*(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s*]")
        pages = Regex("obj(.*?)endobj", RegexOption.DOT_MATCHES_ALL).findAll(text).map { it.groupValues[1] }
            .filter { Regex("/Type\\s*/Page\\b").containsMatchIn(it) }
            .map { page -> (box.find(page) ?: box.find(text))!!.groupValues.drop(1).map { it.toFloat().toInt() } }.toList()
        if (!text.startsWith("%PDF") || pages.isEmpty()) throw IOException("file not in PDF format")
    }

    @Implementation fun getNumPages() = pages.size
    @Implementation fun getPageWidth(page: Int) = pages[page][2] - pages[page][0]
    @Implementation fun getPageHeight(page: Int) = pages[page][3] - pages[page][1]
    @Implementation fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams, form: Boolean) = Unit
    @Implementation fun retainPage(page: Int) = Unit
    @Implementation fun releasePage(page: Int) = Unit
    @Implementation fun ensurePdfDestroyed() = Unit
}
