package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Space of [all] (scaled like every size) around the content. */
fun Modifier.margin(all: Dp): Modifier = scaledPadding(all)

/** Space (scaled) on the given sides of the content. */
fun Modifier.sideMargin(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    scaledPadding(start = start, top = top, end = end, bottom = bottom)
