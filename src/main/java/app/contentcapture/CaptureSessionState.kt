package app.contentcapture

import app.list.ListItem
import java.util.concurrent.ConcurrentLinkedQueue

/** Collects the items reported as inserted, with their positions, and one change signal per report. */
class CaptureSession {
    val inserted = mutableListOf<Pair<Int, ListItem>>()
    val changes = ConcurrentLinkedQueue<Unit>()

    fun onItemInserted(position: Int, item: ListItem) {
        inserted += position to item
    }
}
