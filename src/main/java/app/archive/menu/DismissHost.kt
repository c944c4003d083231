package app.archive.menu

/** One choice of an options sheet: its label, its icon and what a click on it does. */
class DismissHost(
    val subject: String,
    val icon: Int,
    val onClick: () -> Unit,
) {
    val title: String get() = subject
}
