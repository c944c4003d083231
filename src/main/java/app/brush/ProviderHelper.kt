package app.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The foreground of a text style: a solid colour, or a brush with an alpha (BrushStyle).
 */
interface ProviderHelper {
    val stableId: Color

    fun getValue(): Brush?

    fun getAlpha(): Float

    /**
     * Two brushes: other's brush, with this alpha where other's is NaN. One brush: the brush
     * style. No brush: other, unless it is Reference.
     */
    infix fun mergeWith(other: ProviderHelper): ProviderHelper {
        val otherIsBrush = other is BrushStyle
        val thisIsBrush = this is BrushStyle
        return when {
            otherIsBrush && thisIsBrush -> {
                val alpha = (other as BrushStyle).alpha
                BrushStyle(other.value, if (alpha.isNaN()) (this as BrushStyle).alpha else alpha)
            }
            otherIsBrush -> other
            thisIsBrush -> this
            else -> other resolveOr { this }
        }
    }

    infix fun resolveOr(fallback: () -> ProviderHelper): ProviderHelper =
        if (this != Reference) this else fallback()

    /** No foreground set. */
    object Reference : ProviderHelper {
        override val stableId: Color get() = Color.Unspecified

        override fun getValue(): Brush? = null

        override fun getAlpha(): Float = Float.NaN
    }
}
