/*
 * Emits a file's thumbnail from the view model's cache, keyed by absolute path, or on a miss
 * decrypts and decodes the file, caching the result first.
 */
package app.chat.events

import android.graphics.BitmapFactory
import app.files.FileManager
import app.thumbnail.ThumbnailHolder
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

// Emits the cached thumbnail of the file, or decrypts, decodes and caches it first
internal suspend fun FlowCollector<ThumbnailHolder>.decryptCachedThumbnail(file: File, viewModel : FilesViewModel) {
    viewModel.fileCache[file.absolutePath]?.let {
        emit(it)
    } ?: kotlin.run {
        // A null decryption result emits and caches nothing.
        viewModel.fileManager.decryptFile(file, viewModel.keyProvider)?.let { decrypted ->
            val bitmap = BitmapFactory.decodeFile(decrypted.absolutePath)
            val thumbnail = ThumbnailHolder(thumbnail = bitmap)
            // Keyed by the encrypted file's path, not the decrypted copy's, so later calls hit the
            // cache.
            viewModel.fileCache[file.absolutePath] = thumbnail
            emit(thumbnail)
        }
    }
}
