package app.menu.ui

import app.options.DismissHost

/** The tap on an option row: runs the option's own action, if it has one. */
class ActionButtonComposable(private val item: DismissHost) : () -> Unit {
    override fun invoke() {
        item.onClick?.invoke()
    }
}
