package app.ui.menu

/** One entry of a dropdown menu: its label, its icon and what choosing it does. */
class MenuItem(val title: String, val iconRes: Int, val onClick: () -> Unit)
