package app.projects.ui

/** Gives the key of a lazy list item from its index and the item itself. */
typealias ListItemKeyProvider = (Int, Any?) -> Any?
