package app.modifiers

import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.scaleFactor

/** heightIn with bounds in design dp, scaled like app.ui.modifier's sizes; a missing bound stays open. */
fun Modifier.scaledHeightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier =
    composed { heightIn(min * scaleFactor(), max * scaleFactor()) }

fun Modifier.scaledHeightIn(min: Number = Float.NaN, max: Number = Float.NaN): Modifier =
    scaledHeightIn(min.toFloat().dp, max.toFloat().dp)
