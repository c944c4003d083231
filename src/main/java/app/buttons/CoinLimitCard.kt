/*
 * Draws one tappable, bordered card row with a title, an FCoin amount and its unit label stacked
 * on the left, and a subtitle on the right. CoinLimitRow gets all text, sizes and most colors from
 * the caller. It reads only the border, pressed and accent colors from LocalThemeColors. Taps go
 * straight to onClick, and the selected flag changes only the border.
 */
@file:JvmName("CoinLimitCard")
package app.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.countries.styledText
import app.ui.modifier.scaledBorder
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPaddingSides
import app.ui.modifier.scaledSize
import app.icons.LocalThemeColors
import app.icons.ThemeColors
import app.serial.DividerComposable

/**
 * Selected is only read here, so the caller must hold the selection state and change it in onClick
 * for the border to update.
 */
@Composable
@JvmName("coinLimitRow")
fun CoinLimitRow(modifier: Modifier, selected: Boolean,
                 title: String, titleFontWeight: FontWeight = FontWeight.SemiBold, titleFontSize: Int = 18,
                 subtitle: String, subtitleFontWeight: FontWeight = FontWeight.ExtraBold,
                 subtitleColor: Color,
                 fCoinLimitFontSize: Int = 20,
                 subtitleFontSize: Int = 22,
                 fCoinLimit: String, fCoinLimitFontWeight: FontWeight,
                 unitFontSize: Int = 17,
                 textColor: Color,
                 background: Color = Color.Transparent,
                 contentPadding: Dp,
                 horizontalPadding: Dp = 8.dp,
                 spacing: Dp = 30.dp,
                 cornerRadius: Dp,
                 tint: Color,
                 secondaryBackground: Color = background,
                 onClick: () -> Unit) {
    val colors: ThemeColors = LocalThemeColors.current
    // Looked up but not displayed
    stringResource(2131886252)
    // Remembered so the same interaction source survives recomposition and the ripple of a press
    // in progress is kept.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here. Padding before the border leaves space outside the card. Clip
    // before background and clickable keeps the fill and the ripple inside the rounded corners.
    // The 4dp start and top padding comes last, so it sits inside the tappable area. Selected
    // cards get a 2dp selectedBorder line, and others get a 1dp border line.
    Box(modifier = modifier.scaledPadding(horizontal = horizontalPadding)
        .scaledBorder(if (selected) 2.dp else 1.dp,
            if (selected) colors.selectedBorder else colors.border,
            RoundedCornerShape(cornerRadius))
        .clip(RoundedCornerShape(cornerRadius))
        .background(background)
        .clickable(interactionSource = interactionSource, indication = ripple(color = colors.pressed),
            onClick = { onClick() })
        .scaledPaddingSides(start = 4.dp, top = 4.dp),
        contentAlignment = Alignment.Center) { Box(
        Modifier.scaledPadding(horizontal = contentPadding)) {
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives this column the width the subtitle row leaves, so the title column
            // gives way to the subtitle instead of pushing it off the row.
            Column(Modifier.weight(1f)) {
        styledText(text = title, fontSize = titleFontSize, fontWeight = titleFontWeight, color = textColor,
            textAlign = TextAlign.Start)
            DividerComposable(Modifier.scaledSize(5.dp))
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        styledText(text = fCoinLimit, fontSize = fCoinLimitFontSize, fontWeight = fCoinLimitFontWeight,
            color = textColor, textAlign = TextAlign.Start)
        // The unit label is fixed text in the theme accent color, kept to one line and set 5dp
        // after the amount.
        styledText(modifier = Modifier.scaledPaddingSides(start = 5.dp), text = "FCoin", fontSize = unitFontSize,
            fontWeight = FontWeight.Normal, color = colors.accent, textAlign = TextAlign.Start, maxLines = 1)
            }
    }
    // The same 5dp-sized divider as between the title and the amount, here placed between the text
    // column and the subtitle.
    DividerComposable(Modifier.scaledSize(5.dp))
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
    styledText(text = subtitle, fontSize = subtitleFontSize, fontWeight = subtitleFontWeight,
                color = subtitleColor, textAlign = TextAlign.Start)
    }
}            }
    }
}
