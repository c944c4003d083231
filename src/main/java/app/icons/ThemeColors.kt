package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import kotlin.random.Random

// The app's colours: one immutable set for the light theme and one for the dark theme.
// The screens read the same few colours under many names; each name below is one of them.
@Immutable
class ThemeColors(
    val isDark: Boolean,
    val background: Color,
    val surface: Color,
    val card: Color,
    val primary: Color,
    val secondary: Color,
    val accent: Color,
    val onAccent: Color,
    val text: Color,
    val textSecondary: Color,
    val hint: Color,
    val divider: Color,
    val inactive: Color,
    val error: Color,
    val success: Color,
    val overlay: Color,
    val planDefault: Color,
) {
    // The dark flag.
    val isDarkMode: Boolean get() = isDark
    val isDarkTheme: Boolean get() = isDark
    val mode: Boolean get() = isDark

    // Fixed colours, the same in both sets.
    val white: Color get() = Color.White
    val black: Color get() = Color.Black
    val light: Color get() = LightText
    val dark: Color get() = DarkText
    val lightText: Color get() = LightText
    val darkText: Color get() = DarkText
    val lightTextColor: Color get() = LightText
    val darkModeTint: Color get() = LightText
    val lightModeTint: Color get() = DarkText
    val darkBackground: Color get() = Dark.background
    val lightBackground: Color get() = Light.background

    // Backgrounds.
    @get:JvmName("getBackgroundColor")
    val backgroundColor: Color get() = background
    val surfaceColor: Color get() = surface
    val surfaceContainer: Color get() = surface
    val surfaceVariant: Color get() = card
    val sheetBackground: Color get() = surface
    val topBar: Color get() = surface
    val topBarBackground: Color get() = surface
    val cardColor: Color get() = card
    val cardBackground: Color get() = card
    val cardBase: Color get() = card
    val activeCard: Color get() = card
    val dialogColor: Color get() = surface
    val dialogBackground: Color get() = surface
    val menuBackground: Color get() = surface
    val menuBackgroundColor: Color get() = surface
    val inputBackground: Color get() = card
    val searchBackground: Color get() = card
    val fieldBackground: Color get() = card
    val secondaryBackgroundColor: Color get() = card
    val readOnlyBackground: Color get() = card
    val cancelBackground: Color get() = card
    val chipBackground: Color get() = card
    val secondaryButtonColor: Color get() = card

    // Text and icons on the backgrounds.
    @get:JvmName("getTextColor")
    val textColor: Color get() = text
    val textPrimary: Color get() = text
    val primaryText: Color get() = text
    val onSurface: Color get() = text
    val onBackground: Color get() = text
    val title: Color get() = text
    val titleColor: Color get() = text
    val titleText: Color get() = text
    val headlineColor: Color get() = text
    val bodyColor: Color get() = text
    val cardText: Color get() = text
    val codeTextColor: Color get() = text
    val selectedText: Color get() = text
    val selectedTextColor: Color get() = text
    @get:JvmName("getContentColor")
    val contentColor: Color get() = text
    val content: Color get() = text
    val icon: Color get() = text
    val iconColor: Color get() = text
    val iconTint: Color get() = text
    val ripple: Color get() = text
    val rippleColor: Color get() = text
    val pressed: Color get() = text
    val secondaryText: Color get() = textSecondary
    val secondaryTextColor: Color get() = textSecondary
    val textSecondaryVariant: Color get() = textSecondary
    val buttonTextSecondary: Color get() = textSecondary
    val grayText: Color get() = textSecondary
    val muted: Color get() = textSecondary
    val mutedColor: Color get() = textSecondary
    val idleColor: Color get() = textSecondary
    val hintColor: Color get() = hint
    val surfaceSolid: Color get() = surface
    val hintText: Color get() = hint
    val placeholder: Color get() = hint

    // Lines.
    val dividerColor: Color get() = divider
    val border: Color get() = divider
    val borderColor: Color get() = divider
    val outline: Color get() = divider
    val outlineColor: Color get() = divider
    val lineColor: Color get() = divider
    val handleColor: Color get() = hint

    // The main colour and what is drawn in it.
    val primaryColor: Color get() = primary
    val primaryApp: Color get() = primary
    val primaryDark: Color get() = primary
    val darkPrimary: Color get() = primary
    val primaryButtonColor: Color get() = primary
    val buttonColor: Color get() = primary
    val buttonBackground: Color get() = primary
    val buttonText: Color get() = onAccent
    val buttonTextColor: Color get() = onAccent
    val onPrimary: Color get() = onAccent
    val mainPrimary: Color get() = primary
    val onMainPrimary: Color get() = onAccent
    val textOnAccent: Color get() = onAccent
    val accentText: Color get() = onAccent
    val accentTextColor: Color get() = onAccent
    val onBadge: Color get() = onAccent
    val badgeText: Color get() = onAccent
    val badgeTextColor: Color get() = onAccent
    @get:JvmName("getActiveColor")
    val activeColor: Color get() = primary
    val active: Color get() = primary
    val activeAccent: Color get() = primary
    val checkbox: Color get() = primary
    val checkedColor: Color get() = primary
    val controlColor: Color get() = primary
    val selectedColor: Color get() = primary
    val selectedBorder: Color get() = primary
    val selectionBorder: Color get() = primary
    val progress: Color get() = primary
    val progressColor: Color get() = primary
    val loaderColor: Color get() = primary
    val editColor: Color get() = primary
    val highlight: Color get() = primary
    val highlightColor: Color get() = primary
    val selectionColor: Color get() = primary.copy(alpha = 0.3f)
    val onSelectionColor: Color get() = text
    val gradientStart: Color get() = primary
    val gradientEnd: Color get() = accent
    val progressStartColor: Color get() = primary
    val progressEndColor: Color get() = accent

    // The second colour and the accent.
    val secondaryColor: Color get() = secondary
    val secondaryVariant: Color get() = secondary
    val secondaryApp: Color get() = secondary
    val tertiaryColor: Color get() = secondary
    val accentColor: Color get() = accent
    val accentVariant: Color get() = accent
    val accentSecondary: Color get() = secondary
    val accentDark: Color get() = accent
    val darkAccent: Color get() = accent
    val badge: Color get() = accent
    val badgeColor: Color get() = accent
    val badgeBackground: Color get() = accent
    val badgeBackgroundColor: Color get() = accent
    val badgeContent: Color get() = onAccent

    // States.
    @get:JvmName("getInactiveColor")
    val inactiveColor: Color get() = inactive
    val disabled: Color get() = inactive
    val unselectedColor: Color get() = inactive
    val neutral: Color get() = inactive
    val neutral70th_10: Color get() = card
    val neutral80th_20: Color get() = divider
    val neutral10th_0: Color get() = text
    val danger: Color get() = error
    val errorColor: Color get() = error
    val overlayColor: Color get() = overlay

    // The colour of a plan or project that has none of its own.
    val defaultPlanColor: Color get() = planDefault
    val planColor: Color get() = planDefault
    val darkPlanColor: Color get() = Dark.planDefault
    val itemDefault: Color get() = planDefault
    val referencedColor: Color get() = planDefault

    // The same colours read as calls.
    fun background(): Color = background
    @JvmName("backgroundColor")
    fun backgroundColor(): Color = background
    fun darkBackground(): Color = Dark.background
    fun lightBackground(): Color = Light.background
    fun darkColor(): Color = DarkText
    fun lightColor(): Color = LightText
    fun surface(): Color = surface
    @JvmName("surfaceColor")
    fun surfaceColor(): Color = surface
    @JvmName("sectionColor")
    fun sectionColor(): Color = surface
    @JvmName("containerColor")
    fun containerColor(): Color = card
    fun sheetBackground(): Color = surface
    fun menuBackground(): Color = surface
    fun cardColor(): Color = card
    fun cardBackground(): Color = card
    fun listColor(): Color = card
    fun dialogColor(): Color = surface
    fun chipColor(): Color = card
    fun secondaryChipColor(): Color = surface
    fun toggleBackgroundColor(): Color = card
    fun selectedBackground(): Color = card
    fun secondaryButtonColor(): Color = card
    fun inactiveTrack(): Color = inactive
    fun text(): Color = text
    @JvmName("textColor")
    fun textColor(): Color = text
    fun textPrimary(): Color = text
    fun primaryText(): Color = text
    fun content(): Color = text
    fun contentColor(): Color = text
    fun onSurface(): Color = text
    fun onBackground(): Color = text
    fun titleColor(): Color = text
    fun headlineColor(): Color = text
    fun sectionTitle(): Color = text
    fun bodyColor(): Color = text
    fun chipTextColor(): Color = text
    fun selectedText(): Color = text
    fun iconColor(): Color = text
    fun iconTint(): Color = text
    fun ripple(): Color = text
    fun rippleColor(): Color = text
    fun onScrimColor(): Color = Color.White
    fun onImageText(): Color = Color.White
    fun textSecondary(): Color = textSecondary
    fun secondaryText(): Color = textSecondary
    fun secondaryTextColor(): Color = textSecondary
    fun subText(): Color = textSecondary
    fun muted(): Color = textSecondary
    fun mutedContent(): Color = textSecondary
    fun darkContentColor(): Color = textSecondary
    fun hint(): Color = hint
    fun textHint(): Color = hint
    fun divider(): Color = divider
    fun dividerColor(): Color = divider
    fun border(): Color = divider
    fun outline(): Color = divider
    fun primary(): Color = primary
    fun primaryColor(): Color = primary
    fun buttonColor(): Color = primary
    fun buttonBackground(): Color = primary
    fun buttonContent(): Color = onAccent
    fun buttonContentColor(): Color = onAccent
    fun buttonTextColor(): Color = onAccent
    fun onPrimary(): Color = onAccent
    fun onGradient(): Color = onAccent
    fun badgeContent(): Color = onAccent
    fun badgeText(): Color = onAccent
    fun badgeBackground(): Color = accent
    @JvmName("activeColor")
    fun activeColor(): Color = primary
    fun active(): Color = primary
    @JvmName("enabledColor")
    fun enabledColor(): Color = primary
    @JvmName("selectedColor")
    fun selectedColor(): Color = primary
    fun checked(): Color = primary
    fun checkedColor(): Color = primary
    fun toggleColor(): Color = primary
    fun indicator(): Color = primary
    fun indicatorColor(): Color = primary
    fun cursorColor(): Color = primary
    fun selectionColor(): Color = primary.copy(alpha = 0.3f)
    fun linkColor(): Color = primary
    fun highlight(): Color = primary
    // The colour of an expanded card.
    @JvmName("resolve")
    fun resolve(): Color = primary
    fun highlightColor(): Color = primary
    fun priceColor(): Color = primary
    fun secondary(): Color = secondary
    fun secondaryColor(): Color = secondary
    fun tertiary(): Color = secondary
    fun tertiaryColor(): Color = secondary
    fun accent(): Color = accent
    fun accentColor(): Color = accent
    fun accentSecondaryColor(): Color = secondary
    fun darkAccent(): Color = accent
    fun hardAccent(): Color = accent
    fun softAccent(): Color = accent.copy(alpha = 0.3f)
    fun lockedHard(): Color = error
    @JvmName("inactiveColor")
    fun inactiveColor(): Color = inactive
    fun inactive(): Color = inactive
    @JvmName("disabledColor")
    fun disabledColor(): Color = inactive
    @JvmName("unselectedColor")
    fun unselectedColor(): Color = inactive
    fun unchecked(): Color = inactive
    fun neutral(): Color = inactive
    fun errorColor(): Color = error
    fun grantedColor(): Color = success
    fun uncheckedGrantedColor(): Color = success.copy(alpha = 0.5f)
    fun overlayColor(): Color = overlay
    fun scrimColor(): Color = overlay
    fun pinnedOverlayColor(): Color = overlay
    @JvmName("defaultColor")
    fun defaultColor(): Color = planDefault
    fun baseColor(): Color = planDefault
    fun projectColor(): Color = planDefault

    // A new opaque colour on each call, for plans set to take a random colour.
    @JvmName("randomColor")
    fun randomColor(): Color = Color(0xFF000000L or Random.nextLong(0x1000000L))

    companion object {
        private val LightText = Color(0xFFF5F5F5)
        private val DarkText = Color(0xFF1A1C1E)

        val Light = ThemeColors(
            isDark = false,
            background = Color(0xFFFFFFFF),
            surface = Color(0xFFF4F5F7),
            card = Color(0xFFEBEDF0),
            primary = Color(0xFF3559E0),
            secondary = Color(0xFF5F6B7A),
            accent = Color(0xFFE8672E),
            onAccent = Color(0xFFFFFFFF),
            text = DarkText,
            textSecondary = Color(0xFF5F6368),
            hint = Color(0xFF9AA0A6),
            divider = Color(0xFFDADCE0),
            inactive = Color(0xFFBDC1C6),
            error = Color(0xFFD32F2F),
            success = Color(0xFF2E7D32),
            overlay = Color(0x80000000),
            planDefault = Color(0xFF5C6BC0),
        )

        val Dark = ThemeColors(
            isDark = true,
            background = Color(0xFF121212),
            surface = Color(0xFF1E1F22),
            card = Color(0xFF2A2B2F),
            primary = Color(0xFF8AA4FF),
            secondary = Color(0xFF9AA5B1),
            accent = Color(0xFFFF9A6B),
            onAccent = Color(0xFF111111),
            text = LightText,
            textSecondary = Color(0xFFA8ABB0),
            hint = Color(0xFF6F7378),
            divider = Color(0xFF3A3C40),
            inactive = Color(0xFF55585E),
            error = Color(0xFFEF5350),
            success = Color(0xFF66BB6A),
            overlay = Color(0x99000000),
            planDefault = Color(0xFF7986CB),
        )

        fun of(isDark: Boolean): ThemeColors = if (isDark) Dark else Light

        // The colours that the nearest theme provides.
        val current: ThemeColors
            @Composable
            @ReadOnlyComposable
            get() = LocalThemeColors.current
    }
}

// Provides the current colours; the light set until a theme sets it.
val LocalThemeColors: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf { ThemeColors.Light }

// Provides whether the dark theme is on; ThemeLocals provides it with the colours.
val LocalIsDarkTheme: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
