package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [modifier] with design-dp padding on each side, scaled with the screen. */
fun responsivePadding(
    modifier: Modifier,
    start: Dp = 0.dp,
    top: Dp = 0.dp,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp,
): Modifier = modifier.responsivePadding(start = start, top = top, end = end, bottom = bottom)
