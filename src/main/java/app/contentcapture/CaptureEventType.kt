package app.contentcapture

/** What happened to a node that content capture reports: it came on screen or left it. */
internal enum class CaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR,
}
