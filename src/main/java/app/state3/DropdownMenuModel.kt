package app.state3

/**
 * One row of a sheet's option list: its title, icon and subtitle, whether it is marked with a
 * badge ([highlighted], e.g. a premium tool for a user without the plan), and its action.
 */
class DropdownMenuModel(
    val name: String,
    val icon: Int,
    val subtitle: String,
    val highlighted: Boolean,
    val selected: Boolean,
    val badge: String?,
    val onClick: () -> Unit
)
