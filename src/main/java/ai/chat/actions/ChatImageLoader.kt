/*
 * Loads a thumbnail for a chat file by collecting the view model's read flow for the file at path
 * and copying each emitted holder into a Compose state.
 */
package ai.chat.actions

import androidx.compose.runtime.MutableState
import ai.chat.viewmodel.AIChatsViewModel
import app.thumbnail.ThumbnailHolder
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class ChatImageLoader(
    private val path: String?,
    private val chat: AIChatsViewModel,
    private val files: Files,
    private val thumbnail: MutableState<ThumbnailHolder>
) {
    /**
     * Suspends until the flow completes. A null path returns without touching the state.
     */
    suspend fun load() {
        if (path != null) {
            val file = File(path)
            chat.readFileFlow(file, files).collect(ImageStateCollector(thumbnail))
        }
    }

    class ImageStateCollector(
        private val thumbnail: MutableState<ThumbnailHolder>
    ) : FlowCollector<ThumbnailHolder> {
        override suspend fun emit(value: ThumbnailHolder) {
            thumbnail.value = value
        }
    }

}
