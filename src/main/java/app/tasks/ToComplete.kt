package app.tasks

/** Layout facts of a list screen: the height of its header, which the first row leaves clear. */
data class ToComplete(val headerHeight: Int = 0)
