package app.navigation.routes2

/**
 * One cell of the showcase tour's bottom bar: [icon] is drawn while the cell is [selected] (or
 * active), [inactiveIcon] otherwise; [label] names the cell and titles its showcase step, whose
 * text is the string [descriptionRes] (none when 0).
 */
data class RouteBarItem(
    val label: String,
    val icon: Int,
    val inactiveIcon: Int? = null,
    val selected: Boolean = false,
    val descriptionRes: Int = 0
)
