package ai.ui.menu

/** One row of a message's action menu: its label, drawable id and what a click does. */
data class ActionItem(val label: String, val icon: Int, val action: () -> Unit)
