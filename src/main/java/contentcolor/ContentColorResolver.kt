/*
 * Maps a background color to its matching content color, using a color set held in a composition
 * local. When the color is not in the set, it falls back to the LocalColorHolder default. The
 * default set is built once from ColorTokens, and the overlay flag defaults to true;
 * SurfaceContent reads both locals.
 */
package contentcolor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import tokens.ColorTokens

/**
 * Holds the current color set and resolves the content color that belongs to a background color.
 */
object ContentColorResolver {

    /**
     * Current color set.
     */
    val LocalContentColors = staticCompositionLocalOf { DefaultColorsFactory.DefaultColorsInstance }

    /**
     * Whether the tint overlay is applied to the default color.
     */
    val LocalContentEnabled = staticCompositionLocalOf { TrueValueFactory.TrueInstance }

    /**
     * Returns the content color paired with [color] in the current color set, or the current default
     * content color when there is none.
     */
    @Composable
    fun resolveColor(color: Color): Color {
        // Reading the static local ties this call to the nearest provided set, and a change to a
        // static local recomposes everything beneath its provider.
        val colors = LocalContentColors.current
        // Branches are tried in order and compared by value, so when two slots of the set hold the
        // same color, the first matching branch decides the result.
        val resolvedColor = when (color) {
            colors.primary -> colors.onPrimary
            colors.secondary -> colors.onSecondary
            colors.tertiary -> colors.onTertiary
            colors.background -> colors.onBackground
            colors.error -> colors.onError
            colors.primaryContainer -> colors.onPrimaryContainer
            colors.secondaryContainer -> colors.onSecondaryContainer
            colors.tertiaryContainer -> colors.onTertiaryContainer
            colors.errorContainer -> colors.onErrorContainer
            colors.inverseSurface -> colors.inverseOnSurface
            colors.defaultColor -> colors.onSurface
            colors.surfaceVariant -> colors.onSurfaceVariant
            // All six surface container shades map to onSurface; any color not listed here,
            // Color.Unspecified included, becomes Unspecified and then takes the fallback.
            colors.surfaceBright,
            colors.surfaceContainer,
            colors.surfaceContainerHigh,
            colors.surfaceContainerHighest,
            colors.surfaceContainerLow,
            colors.surfaceContainerLowest -> colors.onSurface
            else -> Color.Unspecified
        }
        // Unspecified doubles as the not-found marker, so an entry whose content color is
        // Unspecified also falls back to the default.
        return if (resolvedColor == Color.Unspecified) LocalColorHolder.current else resolvedColor
    }

    private object DefaultColorsFactory {
        /**
         * Built once, when this holder object is first used, so every default lookup shares this
         * one instance.
         */
        val DefaultColorsInstance = ContentColors(
            ColorTokens.Primary,
            ColorTokens.OnPrimary,
            ColorTokens.PrimaryContainer,
            ColorTokens.OnPrimaryContainer,
            ColorTokens.InversePrimary,
            ColorTokens.Secondary,
            ColorTokens.OnSecondary,
            ColorTokens.SecondaryContainer,
            ColorTokens.OnSecondaryContainer,
            ColorTokens.Tertiary,
            ColorTokens.OnTertiary,
            ColorTokens.TertiaryContainer,
            ColorTokens.OnTertiaryContainer,
            ColorTokens.Background,
            ColorTokens.OnBackground,
            ColorTokens.Surface,
            ColorTokens.OnSurface,
            ColorTokens.SurfaceVariant,
            ColorTokens.OnSurfaceVariant,
            ColorTokens.Primary,
            ColorTokens.InverseSurface,
            ColorTokens.InverseOnSurface,
            ColorTokens.Error,
            ColorTokens.OnError,
            ColorTokens.ErrorContainer,
            ColorTokens.OnErrorContainer,
            ColorTokens.Outline,
            ColorTokens.OutlineVariant,
            ColorTokens.Scrim,
            ColorTokens.SurfaceBright,
            ColorTokens.SurfaceDim,
            ColorTokens.SurfaceContainer,
            ColorTokens.SurfaceContainerHigh,
            ColorTokens.SurfaceContainerHighest,
            ColorTokens.SurfaceContainerLow,
            ColorTokens.SurfaceContainerLowest
        )
    }

    private object TrueValueFactory {
        val TrueInstance = true
    }

}
