package app.callbacks

/** One icon button of an action row: its label, drawable, content description and action. */
data class ActionItem(
    val title: String,
    val icon: Int,
    val contentDes: String,
    val onClick: () -> Unit,
)
