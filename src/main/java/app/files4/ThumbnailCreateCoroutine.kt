/*
 * Picks a thumbnail loader by file extension, then writes the bitmap to outputFile as a random
 * 16-byte IV followed by AES/CTR-encrypted JPEG at quality 85, and returns the bitmap. An
 * unmatched extension or a null bitmap returns null with nothing written; a failure deletes
 * outputFile and rethrows.
 */
package app.files4

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.security.SecureRandom
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class ThumbnailCreateCoroutine(
    private val fileName : String,
    private val sourceUri : Uri,
    private val context : Context,
    private val outputFile : File,
    private val secretKey: SecretKey?
) {

    operator fun invoke(): Bitmap? {
        try {
            val imageFormat = Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
            // Each pattern must match the whole name, ignoring case, so "Clip.MOV" selects
            // loadVideoFrame; the extensions differ, so a name matches at most one branch.
            val thumbnail = when{
                Pattern.compile(".*\\.(mp4|mov|avi|mkv|mpg)$", imageFormat).matcher(fileName).matches() -> loadVideoFrame(context, sourceUri)
                Pattern.compile(".*\\.(jpg|png|jpeg|bmp|gif)$", imageFormat).matcher(fileName).matches() -> loadScaledImage(context, sourceUri)
                Pattern.compile(".*\\.(pdf|PDF)$", imageFormat).matcher(fileName).matches() -> loadPdfFirstPage(context, sourceUri)
                else -> null
            } ?: return null
            FileOutputStream(outputFile).use { fileOutputStream ->
                val cipher = Cipher.getInstance("AES/CTR/NoPadding")
                val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
                val ivParameterSpec = IvParameterSpec(iv)
                // A null secretKey makes cipher.init throw here, after outputFile has already been
                // created, so the catch deletes it.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)
                fileOutputStream.write(iv)
                CipherOutputStream(fileOutputStream, cipher).use { cipherOutputStream ->
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 85, cipherOutputStream)
                }
            }
            return thumbnail
        } catch (e: Exception) {
            outputFile.delete()
            throw e
        }
    }
}
