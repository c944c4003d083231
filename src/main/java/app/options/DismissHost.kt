package app.options

/**
 * One option of an options sheet: its label and icon, whether it is locked for users without a
 * subscription, and what a tap on it does.
 */
class DismissHost(
    val title: String,
    val icon: Int,
    val locked: Boolean = false,
    @JvmField val onClick: (() -> Unit)? = null,
)
