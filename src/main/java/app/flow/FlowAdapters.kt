package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Turns the app's data sources into the Flow that collectors read. */
object FlowAdapters {
    /** A source that is already a Flow is collected as it is. */
    fun <T> asFlow(source: Flow<T>): Flow<T> = source

    /** A state holder is collected as the read-only flow of its values. */
    fun <T> asFlow(source: MutableStateFlow<T>): StateFlow<T> = source.asStateFlow()
}
