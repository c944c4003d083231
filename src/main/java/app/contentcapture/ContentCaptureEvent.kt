package app.contentcapture

import androidx.compose.ui.platform.coreshims.ViewStructureCompat

/**
 * A captured content change.
 */
internal data class ContentCaptureEvent(
    val id: Int,
    /** timestamp of the event */
    val timestamp: Long,
    /** type of the event */
    val type: CaptureEventType,
    /** structure of the event, if any */
    val structureCompat: ViewStructureCompat?
)
