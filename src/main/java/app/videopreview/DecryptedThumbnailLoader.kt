/*
 * Collects decrypted bitmaps for the encrypted file at path into the produceState value, replacing
 * it on every emission; a null or empty path, or the text "null", skips decryption entirely.
 */
package app.videopreview

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import app.chat.events.FilesViewModel
import com.veldelix.focs.feature_focs.domain.model.files.Files
import java.io.File

suspend fun ProduceStateScope<Bitmap?>.loadDecryptedThumbnail(
    path: String?,
    decryptor: FilesViewModel,
    files: Files,
) {
    if (path != null && path != "null" && path !="") {
        val encryptedFile = File(path)
        decryptor.decryptFileImage(
            encryptedFile,
            files
        ).collect { decrypted ->
            value = decrypted
        }
    }
}
