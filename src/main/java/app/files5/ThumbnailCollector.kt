package app.files5

import androidx.compose.runtime.MutableState as k0_2
import kotlinx.coroutines.flow.FlowCollector
import app.thumbnail.ThumbnailHolder

class ThumbnailCollector(
    val thumbnailState: k0_2<ThumbnailHolder>
) : FlowCollector<ThumbnailHolder> {
    /**
     * Each emitted thumbnail overwrites the state, so only the latest one remains.
     */
    override suspend fun emit(value: ThumbnailHolder) {
        thumbnailState.value = value
    }
}
