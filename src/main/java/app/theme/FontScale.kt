package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import app.compose.animation.scaledSp

/**
 * A font size in design sp, scaled with the screen like the layout around it.
 */
@Composable
fun Int.rideFCustomScale(): TextUnit = scaledSp(this)
