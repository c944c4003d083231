/*
 * Pairs a ShaderBrush with an alpha as a ProviderHelper. Two styles are equal only when both the
 * brush and the alpha match. resolveOr keeps this style unless it equals ProviderHelper.Reference.
 */
package app.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Color

class BrushStyle(@JvmField val value: ShaderBrush, @JvmField val alpha: Float) : ProviderHelper {
    /**
     * Always Color.Unspecified, whatever brush and alpha are held.
     */
    override val stableId: Color
        get() = Color.Unspecified

    override fun getValue(): Brush = value

    override fun getAlpha(): Float = alpha


    override infix fun mergeWith(other: ProviderHelper): ProviderHelper = super.mergeWith(other)

    /**
     * equals matches only another BrushStyle, so the fallback runs only if Reference is a
     * BrushStyle with the same brush and alpha.
     */
    override infix fun resolveOr(fallback: () -> ProviderHelper): ProviderHelper =
        if (this != ProviderHelper.Reference) this else fallback()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false
        if (value != other.value) return false
        // compareTo makes NaN equal to NaN and 0.0 differ from -0.0, which matches Float.hashCode
        // used in hashCode.
        return alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int = value.hashCode() * 31 + alpha.hashCode()

    override fun toString(): String =
        StringBuilder("BrushStyle(value=").append(value).append(", alpha=").append(alpha).append(')').toString()

}
