package app.ui.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.composed
import androidx.compose.foundation.layout.widthIn

/** A tablet-sized screen, where menus lay their options out in a row. */
@Composable
fun isWideLayout(): Boolean = isLargeScreen()

/** Padding on each side in design units, scaled like every other size. */
fun Modifier.responsivePaddingSides(start: Number = 0, top: Number = 0, end: Number = 0, bottom: Number = 0): Modifier =
    responsivePadding(start, top, end, bottom)

/** Width bounds in design dp, scaled like every other size. */
fun Modifier.responsiveWidthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = composed {
    widthIn(min * app.ui.scaleFactor(), max * app.ui.scaleFactor())
}
