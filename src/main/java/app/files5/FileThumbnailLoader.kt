/*
 * Runs decryptCachedThumbnail for the file at path inside a cold flow and collects that flow
 * through a ThumbnailCollector, so any emitted holder lands in thumbnailState; a null path returns
 * immediately.
 */
package app.files5

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.flow
import app.thumbnail.ThumbnailHolder
import app.chat.events.decryptCachedThumbnail
import app.chat.events.FilesViewModel
import java.io.File

suspend fun loadFileThumbnail(
    path: String?,
    viewModel: FilesViewModel,
    context: Context,
    thumbnailState: MutableState<ThumbnailHolder>
) {
    if (path == null) return
    val file = File(path)
    val flow = flow { decryptCachedThumbnail(file, viewModel) }
    flow.collect(ThumbnailCollector(thumbnailState))
}
