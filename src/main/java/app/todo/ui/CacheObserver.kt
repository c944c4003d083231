/*
 * Bridges a Compose State holding a thumbnail path into a coroutine, handing each new path to
 * VideoFileLoader, which writes results into cache.
 */
package app.todo.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.chat.events.FilesViewModel
import app.thumbnail.ThumbnailHolder
import kotlinx.coroutines.flow.collectLatest

// Reloads the thumbnail whenever the path changes, cancelling the previous load
internal suspend fun CacheObserver(
    cache: MutableState<ThumbnailHolder?>,
    viewModel: FilesViewModel,
    context: Context,
    videoImage: State<String?>,
) {
    // snapshotFlow emits only when the read value differs from the last one, so recompositions
    // with the same path start no new load.
    snapshotFlow { videoImage.value }.collectLatest { file ->
        VideoFileLoader(file, viewModel, context, cache)
    }
}
