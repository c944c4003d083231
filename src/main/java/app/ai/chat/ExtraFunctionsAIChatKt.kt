/*
 * Pulls text out of a PDF by rendering each page to a bitmap and running ML Kit Latin text
 * recognition on it. It also, separately, turns **bold** markers into Compose styled text.
 * extractTextFromPdf opens a file descriptor, a renderer and a recognizer, and closes all three in
 * one finally block, so they are released whether or not a page fails. parseBoldMarkdown keeps no
 * state between calls.
 */
@file:JvmName("ExtraFunctionsAIChatKt")

package app.ai.chat

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import androidx.compose.ui.text.AnnotatedString as AnnotatedBuilder
import androidx.compose.ui.text.SpanStyle
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.Dispatchers.IO as IoDispatcher
import androidx.compose.ui.text.font.FontWeight
import java.io.File
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlin.text.MatchResult
import kotlin.text.Regex
import kotlinx.coroutines.withContext
import com.google.mlkit.vision.common.InputImage

/**
 * Renders every page of a PDF to a bitmap and returns the text recognised on the pages.
 */
suspend fun extractTextFromPdf(pdfFile: File): String = withContext(IoDispatcher) {
    val fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
    val pdfRenderer = try {
        PdfRenderer(fileDescriptor)
    } catch (e: Throwable) {
        fileDescriptor.close()
        throw e
    }
    val pageCount = pdfRenderer.pageCount
    val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    val stringBuilder = StringBuilder()
    
    try {
        // A PDF with no pages skips the loop and returns an empty string. Page texts are appended
        // with no separator between them.
        for (pageIndex in 0 until pageCount) {
            val page = pdfRenderer.openPage(pageIndex)
            // Closing each page in finally before the next openPage keeps only one page open at a
            // time, which PdfRenderer requires.
            try {
            
            // Create bitmap for the page
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            
            // Create input image for text recognition
            val startTime = SystemClock.elapsedRealtime()
            val inputImage = InputImage.fromBitmap(bitmap, 0)
            val height = bitmap.height
            val width = bitmap.width
            val byteCount = bitmap.allocationByteCount
            zzmu.zza(
                zzms.zzb("vision-common"),
                -1,
                1,
                startTime,
                height,
                width,
                byteCount,
                0
            )
            
            // Process text recognition
            val task = recognizer.process(inputImage)
            // Tasks.await blocks the current thread until recognition finishes and throws if the
            // task fails. It runs here on the IO dispatcher, not the main thread.
            val visionText = Tasks.await(task)
            stringBuilder.append(visionText.text)
            bitmap.recycle()
            } finally {
                page.close()
            }
        }
    } finally {
        pdfRenderer.close()
        fileDescriptor.close()
        recognizer.close()
    }
    
    stringBuilder.toString()
}

/**
 * Parse markdown-like bold text (**text**) into AnnotatedString
 */
fun parseBoldMarkdown(text: String): AnnotatedBuilder {
    // The lazy group makes each match stop at the nearest closing marker, and dot does not match a
    // newline, so bold spans stay within one line.
    val pattern = Regex("\\*\\*(.*?)\\*\\*")
    val builder = AnnotatedBuilder.Builder()
    var matchEnd = 0
    
    val matcher = pattern.findAll(text)
    val matchResults = matcher.iterator()
    
    while (true) {
        if (matchResults.hasNext()) {
            val match = matchResults.next() as MatchResult
            val startIndex = match.range.first
            
            // Append text before bold marker
            val normalText = text.substring(matchEnd, startIndex)
            builder.append(normalText)
            
            // Push bold style
            val boldStyle = SpanStyle(fontWeight = FontWeight.Bold)
            val spanIndex = builder.pushStyle(boldStyle)
            try {
                // Append bold text (group 1)
                val groupValues = match.groupValues
                builder.append(groupValues[1])
            } finally {
                builder.pop(spanIndex)
            }
            
            // Move position past closing **
            matchEnd = match.range.last + 1
            continue
        }
        break
    }
    
    // Append remaining text
    val remainingText = text.substring(matchEnd, text.length)
    builder.append(remainingText)
    
    return builder.toAnnotatedString()
}
