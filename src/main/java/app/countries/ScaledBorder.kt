package app.countries

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.modifier.scaledBorder

/** scaledBorder with the width in dp as a plain number. */
fun Modifier.scaledBorder(width: Number, color: Color, shape: Shape): Modifier = scaledBorder(width.toFloat().dp, color, shape)
