package app.compose

/** The scroll position of a scrolling column, as the join screens receive it. */
typealias ScrollState = androidx.compose.foundation.ScrollState
