package app.blockers2

import app.addon.AddOnOptionsItem

/** A tap on an options-menu row: runs the row's own action. */
class OptionClickAction(private val item: AddOnOptionsItem, private val kind: Int) : () -> Unit {
    override fun invoke() = item.onClick()
}
