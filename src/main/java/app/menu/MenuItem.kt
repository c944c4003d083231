package app.menu

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** A row of a drop-down menu whose content is a composable lambda held by the caller. */
@Composable
fun MenuItem(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, contentPadding: PaddingValues, content: ComposableLambda) {
    DropdownMenuItem(onClick, modifier, enabled, contentPadding) {
        content(this, currentComposer, 0)
    }
}
