package app.compose

import androidx.compose.ui.graphics.Color

/** Colours of the bar cells that take clicks: the cell itself is see-through over the bar. */
object PanelClickListener {
    val panelBackground: Color = Color.Transparent
}
