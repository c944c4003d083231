package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.notch.NotchHeightSpacer
import app.ui.modifier.scaledHeight

/**
 * The trash grid's first entry ("topbar", ItemContent kind 0): room for the notch and for the
 * menu bar drawn over the top of the grid, 135 high while the category menu is open, else 90.
 */
@Composable
fun TrashGridHeader(menuOpen: State<Boolean>) {
    Column {
        NotchHeightSpacer(color = Color.Transparent, enabled = false)
        Spacer(Modifier.scaledHeight(if (menuOpen.value) 135 else 90))
    }
}
