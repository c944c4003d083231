/*
 * Bridges a Flow into Compose produceState: every collected thumbnail, null included, is written
 * straight into the produced state, which recomposes its readers.
 */
package app.actions2

import androidx.compose.runtime.ProduceStateScope
import app.thumbnail.ThumbnailHolder
import kotlinx.coroutines.flow.FlowCollector

class ThumbnailStateCollector(
    private val thumbnailState: ProduceStateScope<ThumbnailHolder?>
) : FlowCollector<ThumbnailHolder?> {
    override suspend fun emit(value: ThumbnailHolder?) {
        // Update the produced state with each emitted thumbnail
        thumbnailState.value = value
    }

}
