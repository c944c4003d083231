package app.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.modifier.scaledHeightIn as boundedHeight

/** app.ui.modifier's scaledHeightIn under the name some screens import; a missing bound stays open. */
fun Modifier.scaledHeightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = boundedHeight(min, max)

fun Modifier.scaledHeightIn(min: Number = Float.NaN, max: Number = Float.NaN): Modifier = boundedHeight(min, max)
