package app.color

import androidx.compose.ui.graphics.Color

/** Colour helpers of the project cards. */
object ColorValue {
    /** [color] with its alpha set to [alpha] (0 transparent, 1 opaque). */
    fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}
