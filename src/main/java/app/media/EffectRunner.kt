package app.media

import android.content.Context
import android.net.Uri
import app.files4.ExifOrientationCoroutine
import app.files4.FileCopyCoroutine
import app.files4.ThumbnailCreateCoroutine
import java.io.File
import javax.crypto.SecretKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Stores a picked image or video of a to-do: an AES/CTR copy in app storage (".fcrpt"), an
 * encrypted thumbnail beside it, and the orientation read from the media's metadata.
 */
object EffectRunner {

    private const val BUFFER_SIZE = 8192

    /**
     * Copies the content of [uri] encrypted with [secretKey]; copy progress goes to [onProgress]
     * and 100 to [onStatus] once both files are written. The thumbnail file is null when none
     * could be made.
     */
    fun saveEncryptedImageAsync(
        uri: Uri,
        fileName: String,
        context: Context,
        scope: CoroutineScope,
        secretKey: SecretKey?,
        onProgress: suspend (Int) -> Unit,
        onStatus: suspend (Int) -> Unit
    ): Deferred<Pair<File, File?>> = scope.async(Dispatchers.IO) {
        val dir = File(context.filesDir, "todoFiles").apply { mkdirs() }
        val baseName = "${System.currentTimeMillis()}_$fileName"
        val storedFile = File(dir, "$baseName.fcrpt")
        val thumbnailFile = File(dir, "${baseName}_thumbnail.fcrpt")
        val totalSize = context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length.toInt() } ?: 0
        FileCopyCoroutine(
            context, uri, storedFile, storedFile, secretKey, BUFFER_SIZE, Ref.LongRef(), this,
            totalSize, onProgress
        )()
        val thumbnail = runCatching {
            ThumbnailCreateCoroutine(fileName, uri, context, thumbnailFile, secretKey)()
        }.getOrNull()
        onStatus(100)
        Pair(storedFile, if (thumbnail != null && thumbnailFile.exists()) thumbnailFile else null)
    }

    /** The EXIF orientation code of an image or the rotation in degrees of a video; "0" if none. */
    @Suppress("UNCHECKED_CAST")
    fun getImageUrlAsync(uri: Uri, context: Context): Deferred<String> =
        CoroutineScope(Dispatchers.IO).async(
            block = ExifOrientationCoroutine(context, uri, null) as suspend CoroutineScope.() -> String
        )
}
