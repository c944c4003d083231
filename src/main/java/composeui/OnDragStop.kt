package composeui

import androidx.compose.ui.geometry.Offset

// Snaps the dropped item to its current offset, settles it back to zero,
// then clears the dropped item.
internal suspend fun onDragStop(state: ContentState, velocity: Offset) {
    // Snapping first makes the settle animation start from the passed offset.
    state.dropOffset.snapTo(velocity)
    state.dropOffset.animateTo(
        Offset.Zero,
        androidx.compose.animation.core.spring(visibilityThreshold = Offset(0.5f, 0.5f)),
    )
    state.droppedItem.value = null
}
