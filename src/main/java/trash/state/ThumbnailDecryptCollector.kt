package trash.state

import android.graphics.BitmapFactory
import app.thumbnail.ThumbnailHolder
import java.io.File
import kotlinx.coroutines.flow.FlowCollector as h_2

// Emits the cached thumbnail of the file, or decrypts it, decodes the bitmap and caches it first
suspend fun h_2<ThumbnailHolder>.ThumbnailDecryptCollector(
    file: File,
    viewModel: TrashViewModel
) {
    // Keyed by absolute path, so different relative paths to one file share an entry.
    val cacheKey = file.absolutePath
    viewModel.cache[cacheKey]?.let { emit(it); return }
    val decrypted = viewModel.fileManager
        .decryptFile(file, viewModel.settingsStore) ?: return
    val holder = ThumbnailHolder(thumbnail = BitmapFactory.decodeFile(decrypted.absolutePath))
    viewModel.cache[cacheKey] = holder
    emit(holder)
}
