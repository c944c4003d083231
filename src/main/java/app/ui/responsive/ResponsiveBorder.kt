package app.ui.responsive

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.modifier.scaledBorder

/** A [width] design-dp border in [color], scaled like the other responsive sizes. */
fun Modifier.responsiveBorder(width: Number, color: Color, shape: Shape): Modifier = scaledBorder(width.toFloat().dp, color, shape)
