package app.insertplan

import app.bottomsheet.AccessController

/** Whether the insert form's menu is expanded, held by its sheet controller. */
var AccessController.isMenuExpand: Boolean
    get() = isExpanded()
    set(value) = setExpanded(value)
