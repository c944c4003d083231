package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.scaleFactor

/**
 * A font size in design sp, scaled with the screen like the layout around it.
 */
@Composable
fun Int.rideFCustomScale(): TextUnit = (this * scaleFactor()).sp
