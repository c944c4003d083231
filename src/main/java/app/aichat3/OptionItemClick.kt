package app.aichat3

import app.menu.DropdownMenuModel

/** A tap on a menu entry runs the entry's own action. */
class OptionItemClick(private val item: DropdownMenuModel) : () -> Unit {
    override fun invoke() = item.onClick()
}
