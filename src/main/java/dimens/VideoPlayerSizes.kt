package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.scaledPadding
import app.ui.util.isLandscapeMode

/** Whether the screen is in landscape now. */
@Composable
fun isLandscapeOrientation(): Boolean = isLandscapeMode()

/** Padding inside a control, horizontal and vertical, scaled like every other size. */
fun Modifier.scaledInnerPadding(horizontal: Dp, vertical: Dp): Modifier = scaledPadding(horizontal, vertical)

/** Padding on the given sides, scaled like every other size. */
fun Modifier.scaledSidePadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    scaledPadding(start = start, top = top, end = end, bottom = bottom)
