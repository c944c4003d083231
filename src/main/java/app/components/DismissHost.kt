package app.components

import app.icons.IconResource

/** One row of an options sheet: its icon, its label and what a tap on it does. */
class DismissHost(
    val hostIcon: IconResource,
    val hostText: String,
    val onClick: () -> Unit
)
