/*
 * Builds small preview bitmaps from images, the first page of a PDF and a video frame, each scaled
 * so that its longer side is 300 pixels. Each loader catches exceptions and returns null instead,
 * and closes the stream, descriptor or retriever it opened. The file also provides helpers that
 * format a size in binary units and take a file name's extension.
 */
package app.files4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.media.MediaMetadataRetriever
import android.net.Uri
import kotlin.math.max

fun loadScaledImage(context: Context, uri: Uri): Bitmap? {
    return try {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        inputStream.use {
            // This first pass reads only the dimensions, so no pixels are allocated.
            var options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeStream(it, null, options)
            val width = options.outWidth
            val height = options.outHeight
            val ratio = width.toFloat() / height
            var targetW: Int
            var targetH: Int
            // A 4000×3000 image has a ratio of 1.333, which gives a 300×225 result.
            if (width > height) {
                targetW = 300
                targetH = (300 / ratio).toInt()
            } else {
                targetH = 300
                targetW = (300 * ratio).toInt()
            }
            options.inJustDecodeBounds = false
            // The sample size keeps the decoded bitmap small before the exact scaling. For the
            // 4000×3000 image it is max(13, 10) = 13.
            options.inSampleSize = max(1, max(width / 300, height / 300))
            // The first stream was consumed by the bounds pass, so the image is decoded from a fresh one
            val streamToDecode = context.contentResolver.openInputStream(uri) ?: return null
            streamToDecode.use { s ->
                BitmapFactory.decodeStream(s, null, options)?.let { bitmap ->
                    Bitmap.createScaledBitmap(bitmap, targetW, targetH, true)
                }
            }
        }
    } catch (e: Exception) {
        // A missing stream, an unreadable image or a decoding failure all end up as null.
        null
    }
}

fun loadPdfFirstPage(context: Context, uri: Uri): Bitmap? {
    return try {
        val pfd = context.contentResolver.openFileDescriptor(uri, "r") ?: return null
        pfd.use {
            val renderer = PdfRenderer(it)
            val page = renderer.openPage(0)
            val ratio = page.width.toFloat() / page.height.toFloat()
            // A 612×792 page has a ratio of 0.773, which gives a 231×300 bitmap.
            val targetW = if (page.width > page.height) 300 else (300 * ratio).toInt()
            val targetH = if (page.width > page.height) (300 / ratio).toInt() else 300
            val bitmap = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888)
            // PDF pages can have transparent areas, so the bitmap is filled with white before
            // rendering.
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            page.close()
            renderer.close()
            bitmap
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun loadVideoFrame(context: Context, uri: Uri): Bitmap? {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(context, uri)
        // The duration metadata is in milliseconds and is converted to microseconds. If it is
        // missing, the value is 0 and the first frame is used.
        val duration = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L) * 1000L
        // For clips longer than 0.6 s the frame comes from a tenth of the way in, so a 120 s video
        // gives 12 s. For shorter clips the min always yields the duration itself.
        val timeUs = if (duration > 600000L) duration / 10 else minOf(1000000L, duration)
        // The frame taken is the sync frame nearest the requested time, not always that exact
        // time.
        val frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        frame?.let {
            val ratio = it.width.toFloat() / it.height.toFloat()
            val targetW = if (it.width > it.height) 300 else (300 * ratio).toInt()
            val targetH = if (it.width > it.height) (300 / ratio).toInt() else 300
            Bitmap.createScaledBitmap(it, targetW, targetH, true)
        }
    } catch (e: Exception) {
        null
    } finally {
        // The retriever is released on every path, including after an exception.
        retriever.release()
    }
}

/**
 * Binary units are used, so 1536 gives "1.50 KB". Sizes of 1 GiB or more are always shown in GB,
 * and the decimal separator follows the default locale.
 */
fun formatFileSize(size: Long): String = when {
    size < 1024 -> "$size B"
    size < 1024 * 1024 -> "%.2f KB".format(size / 1024f)
    size < 1024 * 1024 * 1024 -> "%.2f MB".format(size / (1024f * 1024f))
    else -> "%.2f GB".format(size / (1024f * 1024f * 1024f))
}

/**
 * Takes the text after the last dot, or "" if there is no dot, so "a.tar.gz" gives "gz".
 */
fun getFileExtension(fileName: String): String = fileName.substringAfterLast('.', "")
/**
 * Both functions would otherwise compile to the same static getFileExtension(String) method on the
 * JVM, so this one is renamed.
 */
@JvmName("getFileExtensionOf")
fun String.getFileExtension(): String = getFileExtension(this)
