package app.features

/**
 * One feature offered on the intro options screen: its name, icon and a line that describes it.
 */
class DismissHost(
    val text: String,
    val iconRes: Int,
    val description: String
)
