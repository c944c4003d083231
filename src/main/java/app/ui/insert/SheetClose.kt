package app.ui.insert

import app.bottomsheet.AccessController

/** Closes the insert sheet at once (from its back-press callback, outside a coroutine). */
fun AccessController.close() = setVisible(false)
