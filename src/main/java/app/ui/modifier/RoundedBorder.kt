package app.ui.modifier

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Clips to [shape] and draws [border] along it. */
fun Modifier.roundedBorder(border: BorderStroke, shape: Shape): Modifier = clip(shape).border(border, shape)
