package model

/** One entry of a dropdown menu: its title, its icon (a drawable id) and what a tap on it does. */
data class DropdownItem(
    val title: String,
    val icon: Int,
    val onClick: () -> Unit
)
