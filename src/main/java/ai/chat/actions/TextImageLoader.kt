/*
 * Loads a thumbnail for a text item by collecting the view model's read flow for the file and
 * writing every emitted holder into the Compose state, so the last emission wins.
 */
package ai.chat.actions

import androidx.compose.runtime.MutableState
import ai.chat.viewmodel.AIChatsViewModel
import app.thumbnail.ThumbnailHolder
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class TextImageLoader(
    private val path: String?,
    private val chat: AIChatsViewModel,
    private val files: Files,
    private val thumbnail: MutableState<ThumbnailHolder>
) {
    suspend fun load() {
        // A null path skips the load entirely and leaves the state unchanged.
        val pathValue = path
        if (pathValue != null) {
            val file = File(pathValue)
            chat.readFileFlow(file, files).collect(TextImageCollector(thumbnail))
        }
    }

    class TextImageCollector(
        private val thumbnail: MutableState<ThumbnailHolder>
    ) : FlowCollector<ThumbnailHolder> {
        override suspend fun emit(value: ThumbnailHolder) {
            thumbnail.value = value
        }
    }

}
