package app.settings

import app.menu.DropdownMenuModel

/** The click of a menu row drawn by dropdownMenuContent: it runs the entry's action. */
class MenuItemClickAction(private val item: DropdownMenuModel, private val kind: Int) : () -> Unit {
    override fun invoke() = item.onClick()
}
