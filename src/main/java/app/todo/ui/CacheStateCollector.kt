/*
 * Adapts a MutableState into a FlowCollector, so each emitted thumbnail holder, null included,
 * replaces the state's value.
 */
package app.todo.ui

import androidx.compose.runtime.MutableState
import app.thumbnail.ThumbnailHolder
import kotlinx.coroutines.flow.FlowCollector

internal class CacheStateCollector(
    private val cache: MutableState<ThumbnailHolder?>,
) : FlowCollector<ThumbnailHolder?> {
    override suspend fun emit(value: ThumbnailHolder?) {
        cache.value = value
    }
}
