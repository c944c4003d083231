package app.compose

/** A read-only Compose state handed to sheet content (the event system's selection state). */
typealias StateHolder<T> = androidx.compose.runtime.State<T>
