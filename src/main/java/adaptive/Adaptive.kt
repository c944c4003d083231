package adaptive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.adaptiveHeight as heightAdaptive
import app.ui.modifier.adaptivePadding as paddingAdaptive
import app.ui.modifier.adaptiveWidth as widthAdaptive
import app.ui.modifier.scaledSize

/** The adaptive sizes of app.ui.modifier under the names the blocker screens use. */
fun Modifier.adaptiveHeight(height: Dp): Modifier = heightAdaptive(height)

fun Modifier.adaptiveWidth(width: Dp): Modifier = widthAdaptive(width)

fun Modifier.adaptiveSize(size: Dp): Modifier = scaledSize(size)

fun Modifier.adaptivePadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    paddingAdaptive(start = start, top = top, end = end, bottom = bottom)

fun Modifier.adaptivePaddingAll(all: Dp): Modifier = paddingAdaptive(all)

@Composable
fun isTablet(): Boolean = app.ui.isTablet()
