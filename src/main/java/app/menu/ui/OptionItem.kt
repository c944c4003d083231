/*
 * Picks one of two OptionCards layouts from isLargeScreen and passes the same theme-based styling
 * to both. Apart from the card function, only the modifier and the icon size differ between the
 * branches.
 */
package app.menu.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cards.OptionCards
import app.icons.ThemeLocals
import app.ui.modifier.isLargeScreen
import app.util.responsiveSizeIn
import androidx.compose.ui.graphics.Color

/**
 * Shows one option as a card: vertical on large screens, horizontal otherwise. A locked option
 * shows a lock beside its name; color falls back to the theme's default colour.
 */
@Composable
@JvmName("OptionItem")
fun OptionItem(
    text: String,
    onClick: () -> Unit,
    icon: Int,
    color: Color? = null,
    locked: Boolean = false,
) {
        val theme = ThemeLocals.localColors.current
        val largeScreen = isLargeScreen()
        if (largeScreen) {
            // On large screens the card is sized through responsiveSizeIn with 100.dp and 150.dp
            // and has a 35 icon; the compact branch fills the width and uses a 25 icon.
            val cardModifier = responsiveSizeIn(Modifier, 100.dp, 150.dp)
            val corner = 8f
            // In both branches the border is the outline colour at half alpha, the background is
            // transparent, and the corner value 8 is passed twice.
            val borderColor = theme.outline().copy(alpha = 0.5f)
            val iconSize = 35f
            val gap = 5f
            val padding = 10f
            val primary = theme.primary()
            val tint = color ?: theme.defaultColor()
            OptionCards.verticalCard(
                cardModifier, text, icon, primary, Color.Transparent, borderColor, 16, iconSize, corner, padding, gap,
                false, 0f, corner, locked, tint, onClick,
            )
        } else {
            val fill = Modifier.fillMaxWidth()
            val corner = 8f
            val borderColor = theme.outline().copy(alpha = 0.5f)
            val gap = 5f
            val padding = 10f
            val primary = theme.primary()
            val iconSize = 25f
            val tint = color ?: theme.defaultColor()
            OptionCards.horizontalCard(
                fill, text, icon, primary, Color.Transparent, borderColor, 16, iconSize, corner, padding, gap,
                false, 0f, corner, locked, tint, onClick,
            )
        }
}
