/*
 * Writes each emitted thumbnail holder into the Compose state, so the latest emission replaces any
 * earlier one.
 */
package app.files5

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import app.thumbnail.ThumbnailHolder

class ThumbnailCollector(
    val thumbnailState: MutableState<ThumbnailHolder>
) : FlowCollector<ThumbnailHolder> {
    override suspend fun emit(value: ThumbnailHolder) {
        thumbnailState.value = value
    }
}
