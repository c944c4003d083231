/*
 * Loads one thumbnail for a path: a non-null path becomes a File whose thumbnail flow is collected
 * into cache until it completes or the caller cancels, and a null path clears cache.
 */
package app.todo.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.chat.events.FilesViewModel
import app.chat.events.videoThumbnailFlow
import app.thumbnail.ThumbnailHolder
import java.io.File

internal suspend fun VideoFileLoader(
    path: String?,
    viewModel: FilesViewModel,
    context: Context,
    cache: MutableState<ThumbnailHolder?>,
) {
    if (path != null) {
        val file = File(path)
        videoThumbnailFlow(context, file, viewModel).collect(CacheStateCollector(cache))
    } else {
        cache.value = null
    }
}
