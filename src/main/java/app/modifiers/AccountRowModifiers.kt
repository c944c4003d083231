package app.modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.scaleFactor
import androidx.compose.foundation.layout.requiredWidth as fixedWidth

/** Start and end padding of [horizontal] design dp, scaled like the app's other paddings. */
fun Modifier.paddingHorizontal(horizontal: Dp): Modifier = composed { padding(horizontal = horizontal * scaleFactor()) }

/** A width of exactly [width] design dp, scaled, whatever the incoming constraints. */
fun Modifier.requiredWidth(width: Int): Modifier = composed { fixedWidth(width.dp * scaleFactor()) }
