/*
 * Draws a rounded, bordered chip whose whole padded area is tappable, with either a text label or
 * a dots loader centered inside. The modifier chain order sets the layout: outer spacing first,
 * then border and clip, then fill, then the click ripple, then inner padding. Colors come from the
 * current theme and are cast to the app's theme colors.
 */
@file:JvmName("ChipKt")
package app.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.countries.styledText
import app.progress.DotsLoader
import app.ui.modifier.scaledSidePadding
import app.ui.modifier.scaledSymmetricPadding
import app.icons.ThemeColors as AppColors
import app.icons.ThemeLocals
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A rounded, clickable chip showing [text], or a dots loader while [isLoading]. [brush], when
 * given, replaces the solid [backgroundColor] fill; the border takes [backgroundColor] when
 * [enabled], else [disabledColor].
 */
@Composable
@JvmName("chip")
fun chip(
    modifier: Modifier,
    text: String,
    textColor: Color = (ThemeLocals.colors.current as AppColors).chipTextColor(),
    enabled: Boolean = false,
    backgroundColor: Color = Color.Transparent,
    brush: Brush? = null,
    fontSize: Int,
    fontWeight: FontWeight = FontWeight.Medium,
    horizontalPadding: Dp = 5.dp,
    verticalPadding: Dp = 4.dp,
    startSpacing: Dp = 4.dp,
    endSpacing: Dp = 10.dp,
    iconSpacing: Dp = 5.dp,
    isLoading: Boolean = false,
    clickable: Boolean = true,
    maxLines: Int = 5,
    borderWidth: Dp = 1.dp,
    disabledColor: Color = (ThemeLocals.colors.current as AppColors).outline(),
    cornerRadius: Dp = 5.dp,
    onClick: () -> Unit,
) {
    val colors = ThemeLocals.colors.current as AppColors
    // Remembered so the same interaction source, and its ripple state, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // One shape serves both border and clip, so fill and ripple follow the same corners.
    val shape = RoundedCornerShape(cornerRadius)
    // A disabled chip swaps backgroundColor for disabledColor in the border.
    val borderColor = if (enabled) backgroundColor else disabledColor
    // endSpacing comes before border, so it pads outside the visible chip on both sides rather
    // than inside it. Clipping after the border keeps the later fill and ripple within the rounded
    // corners.
    val clippedModifier = modifier.scaledSymmetricPadding(horizontal = endSpacing).border(borderWidth, borderColor, shape).clip(shape)
    // A non-null brush replaces the solid backgroundColor fill.
    val styledModifier = if (brush != null) clippedModifier.background(brush) else clippedModifier.background(backgroundColor, RectangleShape)
    // Clicks are switched by clickable, not enabled, which only changes the border color. Padding
    // added after clickable still counts as tap area. With the defaults, each side gets
    // horizontalPadding 5dp plus startSpacing 4dp, so 9dp, and top and bottom get 4dp, all through
    // the scaled helpers.
    val contentModifier = styledModifier
        .clickable(interactionSource, ripple(bounded = true, color = colors.ripple()), clickable, onClick = onClick)
        .scaledSymmetricPadding(horizontal = horizontalPadding)
        .scaledSidePadding(start = startSpacing, end = startSpacing)
        .scaledSidePadding(top = verticalPadding, bottom = verticalPadding)

    // Outer box holding the chip content
    Box(contentModifier, contentAlignment = Alignment.Center) {
        // Centered row with either the loader or the text
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // While loading, the text is not drawn at all.
            if (isLoading) {
                // A gradient brush switches the loader to the theme's on-gradient color; otherwise
                // it uses on-background. textColor is not used here.
                DotsLoader(
                    if (brush != null) colors.onGradient() else colors.onBackground(), 10,
                    modifier = Modifier.scaledSymmetricPadding(horizontal = iconSpacing),
                )
            } else {
                // Only this branch uses textColor, fontWeight and maxLines.
                styledText(text = text, textSize = fontSize, color = textColor, textStyle = fontWeight, maxLines = maxLines)
            }
        }
    }
}
