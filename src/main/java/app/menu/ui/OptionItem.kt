package app.menu.ui

import app.actions.ActionInvoker
import app.cards.OptionCards
import app.common.ActionWrapper
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.ui.responsive.Responsive
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * Shows one option as a card: vertical on large screens, horizontal otherwise. Bit 8 of defaults
 * marks color as not given, and bit 16 marks selected as not given. Those then count as null and
 * false.
 */
fun OptionItem(
    optionName: String,
    onClick: () -> Unit,
    iconRes: Int,
    color: Color?,
    selected: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var isSelected = selected
    val restartComposer = composer.i(1280497933)
    // Each parameter takes its own bits in dirty, OR-ed onto changed. optionName uses 4 or 2,
    // onClick 32 or 16, and iconRes 256 or 128. color uses 2048 or 1024, and selected 16384 or
    // 8192.
    val dirtyBase = changed or (if (restartComposer.L(optionName)) 4 else 2) or
        (if (restartComposer.A(onClick)) 32 else 16) or (if (restartComposer.d(iconRes)) 256 else 128)
    val colorDefault = defaults and 8
    val dirtyColor: Int
    var colorValue: Color?
    if (colorDefault != 0) {
        dirtyColor = dirtyBase or 0xc00
        colorValue = color
    } else {
        colorValue = color
        dirtyColor = dirtyBase or (if (restartComposer.L(color)) 2048 else 1024)
    }
    val selectedDefault = defaults and 0x10
    val dirty: Int
    if (selectedDefault != 0) {
        dirty = dirtyColor or 0x6000
    } else {
        dirty = dirtyColor or (if (restartComposer.a(isSelected)) 16384 else 8192)
    }
    // Renders unless the masked bits equal 9362, that is, bits 1, 4, 7, 10 and 13 all set with bit
    // 0 clear.
    if (restartComposer.p(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (colorDefault != 0) {
            colorValue = null
        }
        if (selectedDefault != 0) {
            isSelected = false
        }
        val theme = restartComposer.t(ThemeLocals.localColors) as ThemeColors
        val largeScreen = Responsive.isLargeScreen(restartComposer)
        val empty = Composer.a_2.a
        if (largeScreen) {
            restartComposer.M(-585360910)
            val cardModifier = Responsive.responsiveSize(androidx.compose.ui.d_2.a_2.a, 100f, 150f, restartComposer, 12)
            val corner = 8f
            val borderColor = Color.c(theme.outline(), 0.5f)
            val iconSize = 35f
            val gap = 5f
            val padding = 10f
            val primary = theme.primary()
            // Falls back to theme.defaultColor() whenever colorValue is null. This includes every
            // call with defaults bit 8 set.
            val tint = colorValue?.a ?: theme.defaultColor()
            // True only when dirty bits 4 to 6 read exactly 32. That value is written when
            // restartComposer.A(onClick) is true and changed adds nothing in those bits.
            val onClickChanged = (dirty and 0x70) == 32
            var cardOnClick = restartComposer.y()
            if (onClickChanged || cardOnClick == empty) {
                cardOnClick = ActionWrapper(1, onClick)
                restartComposer.q(cardOnClick)
            }
            // The masks move dirty bits 1 to 3 up to bits 4 to 6, and bits 13 to 15 up to bits 19
            // to 21. Bits 7 to 9 stay in place. For example, selected's 16384 becomes 1048576.
            OptionCards.verticalCard(
                cardModifier, optionName, iconRes, primary, 0L, borderColor, 16, iconSize, corner, padding, gap,
                false, 0f, corner, isSelected, tint, cardOnClick as () -> Unit, restartComposer,
                ((dirty shl 3) and 0x70) or 0x36c00000 or (dirty and 0x380),
                ((dirty shl 6) and 0x380000) or 0x30036,
            )
            restartComposer.U(false)
        } else {
            restartComposer.M(-584720884)
            val fill = androidx.compose.foundation.layout.f_2.a
            val corner = 8f
            val borderColor = Color.c(theme.outline(), 0.5f)
            val gap = 5f
            val padding = 10f
            val primary = theme.primary()
            val iconSize = 25f
            val tint = colorValue?.a ?: theme.defaultColor()
            val onClickChanged = (dirty and 0x70) == 32
            var cardOnClick = restartComposer.y()
            if (onClickChanged || cardOnClick == empty) {
                cardOnClick = ActionInvoker(1, onClick)
                restartComposer.q(cardOnClick)
            }
            OptionCards.horizontalCard(
                fill, optionName, iconRes, primary, 0L, borderColor, 16, iconSize, corner, padding, gap,
                false, 0f, corner, isSelected, tint, cardOnClick as () -> Unit, restartComposer,
                ((dirty shl 3) and 0x70) or 0x36c00006 or (dirty and 0x380),
                ((dirty shl 6) and 0x380000) or 0x30036,
            )
            restartComposer.U(false)
        }
    } else {
        restartComposer.E()
    }
    val scope = restartComposer.W()
    if (scope != null) {
        // The restart gets the resolved color and selection but the original changed and defaults.
        // Defaulted values are therefore reset again on the next run.
        scope.d = OptionItemRestart(optionName, onClick, iconRes, colorValue, isSelected, changed, defaults)
    }
}
