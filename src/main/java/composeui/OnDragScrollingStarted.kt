package composeui

// Scrolls the list forward once auto-scrolling starts during a drag.
internal suspend fun onDragScrollingStarted(state: ContentState) {
    // Always scrolls forward; the drag direction is never consulted here.
    autoScroll(state, Direction.FORWARD)
}
