package app.ui.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The scaled modifiers in the form that compiled composables call them: the modifier first, the
 * values in dp, then the composer and its change flags, which the composed modifiers do not need.
 */
object ModifierFactory {
    fun scaledHeight(modifier: Modifier, height: Float, composer: Composer, changed: Int = 0): Modifier = modifier.scaledHeight(height)
    fun scaledWidth(modifier: Modifier, width: Float, composer: Composer, changed: Int = 0): Modifier = modifier.scaledWidth(width)
    fun scaledSize(modifier: Modifier, size: Float, composer: Composer, changed: Int = 0): Modifier = modifier.scaledSize(size)
    fun responsiveHeight(modifier: Modifier, height: Float, composer: Composer, changed: Int = 0): Modifier = modifier.scaledHeight(height)
    fun heightScaled(modifier: Modifier, height: Float, composer: Composer, changed: Int = 0): Modifier = modifier.scaledHeight(height)
    fun widthScaled(modifier: Modifier, width: Float, composer: Composer, changed: Int = 0): Modifier = modifier.scaledWidth(width)
    fun sizeScaled(modifier: Modifier, size: Float, composer: Composer, changed: Int = 0): Modifier = modifier.scaledSize(size)
    fun height(modifier: Modifier, height: Int, composer: Composer, changed: Int = 0): Modifier = modifier.scaledHeight(height)
    fun width(modifier: Modifier, width: Int, composer: Composer, changed: Int = 0): Modifier = modifier.scaledWidth(width)

    fun scaledPadding(
        modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, horizontal: Float, vertical: Float,
        composer: Composer, changed: Int = 0,
    ): Modifier = modifier.scaledPadding(start, top, end, bottom, horizontal, vertical)

    fun responsivePadding(
        modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, horizontal: Float, vertical: Float,
        composer: Composer, changed: Int = 0,
    ): Modifier = modifier.scaledPadding(start, top, end, bottom, horizontal, vertical)

    fun edgePadding(
        modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, horizontal: Float, vertical: Float,
        composer: Composer, changed: Int = 0,
    ): Modifier = modifier.scaledPadding(start, top, end, bottom, horizontal, vertical)

    fun scaledSymmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, composer: Composer, changed: Int = 0, defaults: Int = 0): Modifier =
        modifier.scaledPadding(horizontal = horizontal, vertical = vertical)
    fun scaledPaddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, composer: Composer, changed: Int = 0, defaults: Int = 0): Modifier =
        modifier.scaledPadding(horizontal = horizontal, vertical = vertical)
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, composer: Composer, changed: Int = 0, defaults: Int = 0): Modifier =
        modifier.scaledPadding(horizontal = horizontal, vertical = vertical)
    fun symmetricPaddingFilled(modifier: Modifier, horizontal: Float, vertical: Float, composer: Composer, changed: Int = 0, defaults: Int = 0): Modifier =
        modifier.scaledPadding(horizontal = horizontal, vertical = vertical)

    /** True on a screen at least 600 dp wide. */
    fun isWideScreen(composer: Composer): Boolean =
        composer.consume(androidx.compose.ui.platform.LocalConfiguration).screenWidthDp >= 600
}
