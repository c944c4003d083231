package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

fun Modifier.responsiveBorder(width: Dp, color: Color, shape: Shape): Modifier = scaledBorder(width, color, shape)
fun Modifier.responsiveHeightIn(min: Dp, max: Dp): Modifier = scaledHeightIn(min, max)
