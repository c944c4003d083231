package responsive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.adaptive.appearAnimation as fadeInOnAppear
import app.ui.modifier.scaledPadding

/** Paddings in design dp, scaled with the screen like the app's other sizes. */
fun Modifier.adaptivePadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    scaledPadding(start = start, top = top, end = end, bottom = bottom)

/** Fades the content in from transparent over [durationMillis] the first time it is composed. */
fun Modifier.appearAnimation(durationMillis: Int): Modifier = fadeInOnAppear(0f, durationMillis)

/** True on a screen at least 600 dp wide. */
@Composable
fun isWideScreen(): Boolean = app.adaptive.isWideScreen()
