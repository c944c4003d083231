package app.dimens

import androidx.compose.ui.Modifier
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPaddingSides

/** Padding on each side (start, top, end, bottom) in design dp, scaled like the app's other sizes. */
fun Modifier.responsiveSidePadding(start: Float, top: Float, end: Float, bottom: Float): Modifier =
    scaledPaddingSides(start, top, end, bottom)

/** A spacer's height in design dp, scaled like the app's other sizes. */
fun Modifier.spacerHeight(height: Float): Modifier = scaledHeight(height)
