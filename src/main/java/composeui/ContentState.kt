package composeui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/**
 * State of a drag-and-drop list: the keys of its items, the item just dropped and the offset it
 * settles back from.
 */
class ContentState(val listState: LazyListState) {
    val keys: HashSet<Any> = HashSet()
    val dropOffset: Animatable<Offset, AnimationVector2D> = Animatable(Offset.Zero, Offset.VectorConverter)
    val droppedItem: MutableState<Any?> = mutableStateOf(null)
}

/** The way the list scrolls while an item is dragged to its edge. */
enum class Direction { FORWARD, BACKWARD }

/** Scrolls the list by a tenth of its viewport in [direction]. */
internal suspend fun autoScroll(state: ContentState, direction: Direction) {
    val step = state.listState.layoutInfo.viewportSize.height / 10f
    state.listState.scrollBy(if (direction == Direction.FORWARD) step else -step)
}
