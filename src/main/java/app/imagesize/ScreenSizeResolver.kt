package app.imagesize

import android.content.Context
import kotlin.math.max

/**
 * A [ViewAwaiter] that uses the longer side of the screen for both dimensions.
 */
class ScreenSizeResolver(
    @JvmField val context: Context
) : ViewAwaiter {

    override suspend fun size(): PixelSize {
        val metrics = context.resources.displayMetrics
        // Both sides take the longer screen edge, so a 1080x2400 screen gives 2400x2400 in either
        // orientation.
        val size = Dimension.Px(max(metrics.widthPixels, metrics.heightPixels))
        return PixelSize(size, size)
    }

    override fun equals(other: Any?) = other is ScreenSizeResolver && context == other.context
    override fun hashCode() = context.hashCode()
}
