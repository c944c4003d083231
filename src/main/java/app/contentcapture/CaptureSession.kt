package app.contentcapture

import app.list.ListItem
import app.selection.SelectionState

/**
 * Reports every item whose id is not yet in [selectionState] to [captureSession].
 */
fun ItemInsertLambda(
    selectionState: SelectionState,
    captureSession: CaptureSession
): Function2<Int, ListItem, Unit> {
    // Items already in the selection produce neither an insert report nor a change signal.
    return { position, item ->
        val contains = selectionState.ids.contains(item.id)
        if (!contains) {
            captureSession.onItemInserted(position, item)
            captureSession.changes.offer(Unit)
        }
    }
}
