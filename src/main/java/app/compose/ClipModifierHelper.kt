package app.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Size and padding modifiers the home screen's content lambdas chain on a given modifier. */
object ClipModifierHelper {
    fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    /** Padding on each side, then [horizontal] and [vertical] padding inside it. */
    fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, horizontal: Dp, vertical: Dp): Modifier =
        modifier.padding(start, top, end, bottom).padding(horizontal, vertical)

    fun symmetricPadding(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier =
        modifier.padding(horizontal, vertical)
}
