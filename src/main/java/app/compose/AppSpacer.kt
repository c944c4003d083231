package app.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space sized by [modifier]. */
@Composable
fun AppSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier)
}

/** The area a screen's content fills: the full width. */
fun Modifier.contentArea(): Modifier = fillMaxWidth()
