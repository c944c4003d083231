package app.archive.menu

/** One choice of an options sheet: its label, its icon and what a click on it does. */
class DismissHost(
    val subject: String,
    val icon: Int,
    val onClick: () -> Unit,
) {
    /** The chat's file sheet builds its options in this form: colour, lock and state flags left at their defaults. */
    constructor(
        subject: String, icon: Int, color: Any?, locked: Boolean, selected: Boolean, loading: Boolean,
        onClick: () -> Unit, badge: Any?, defaults: Int,
    ) : this(subject, icon, onClick)

    val title: String get() = subject
}

/** The click of an option in the compact list: the option's own action. */
fun optionClick(item: DismissHost): () -> Unit = item.onClick

/** The click of an option in the wide list: the option's own action. */
fun optionAltClick(item: DismissHost): () -> Unit = item.onClick
