package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable

// The theme's composition locals. Every local below is the one LocalThemeColors, under the names the
// screens read it by; the theme functions provide the light or dark set of ThemeColors, and
// LocalIsDarkTheme, to their content.
object ThemeLocals {
    @JvmField val LocalThemeColors: ProvidableCompositionLocal<ThemeColors> = app.icons.LocalThemeColors
    @JvmField val LocalThemeColor: ProvidableCompositionLocal<ThemeColors> = app.icons.LocalThemeColors
    @JvmField val LocalColors: ProvidableCompositionLocal<ThemeColors> = app.icons.LocalThemeColors
    @JvmField val LocalAppColors: ProvidableCompositionLocal<ThemeColors> = app.icons.LocalThemeColors
    @JvmField val LocalTheme: ProvidableCompositionLocal<ThemeColors> = app.icons.LocalThemeColors
    @JvmField val ThemeColor: ProvidableCompositionLocal<ThemeColors> = app.icons.LocalThemeColors
    @JvmField val localThemeColors: ProvidableCompositionLocal<ThemeColors> = app.icons.LocalThemeColors
    @JvmField val localColors: ProvidableCompositionLocal<ThemeColors> = app.icons.LocalThemeColors
    @JvmField val colors: ProvidableCompositionLocal<ThemeColors> = app.icons.LocalThemeColors
    @JvmField val color: ProvidableCompositionLocal<ThemeColors> = app.icons.LocalThemeColors

    // The colours that the nearest theme provides.
    val current: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = app.icons.LocalThemeColors.current

    // Shows content in the dark or the light colours.
    @Composable
    operator fun invoke(isDarkModeEnabled: Boolean, content: @Composable () -> Unit) {
        CompositionLocalProvider(
            app.icons.LocalThemeColors provides ThemeColors.of(isDarkModeEnabled),
            LocalIsDarkTheme provides isDarkModeEnabled,
            content = content
        )
    }

    // The same, for callers that pass the composer themselves: content runs with the colours
    // provided, as CompositionLocalProvider runs it.
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun provide(isDark: Boolean, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        composer.startProviders(
            arrayOf(app.icons.LocalThemeColors provides ThemeColors.of(isDark), LocalIsDarkTheme provides isDark)
        )
        content(composer, (changed shr 3) and 14)
        composer.endProviders()
    }

    @JvmStatic
    fun provideValue(isDark: Boolean, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        provide(isDark, content, composer, changed)

    @JvmStatic
    fun provideTheme(isDark: Boolean, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        provide(isDark, content, composer, changed)

    @JvmStatic
    fun ProvideTheme(isDark: Boolean, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        provide(isDark, content, composer, changed)

    @JvmStatic
    fun applyTheme(isDark: Boolean, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        provide(isDark, content, composer, changed)

    @JvmStatic
    fun AppTheme(isDark: Boolean, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        provide(isDark, content, composer, changed)
}
