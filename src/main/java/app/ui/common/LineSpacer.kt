package app.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A divider line: a spacer that the modifier sizes and colours. */
@Composable
fun LineSpacer(modifier: Modifier) {
    Spacer(modifier)
}
