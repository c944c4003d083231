/*
 * Draws a clickable, icon-only button that is either a rounded rectangle or a circle. The isCircle
 * flag picks the clip shape and also zeroes the extra side padding. The modifier chain follows the
 * labeled buttons' order: margin outside the border, clip before the background and ripple, and
 * padding inside the touch area.
 */
@file:JvmName("IconButtonKt")
package app.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.scaledBorder
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSidePadding
import app.ui.modifier.scaledSize
import app.icons.LocalThemeColors

/**
 * The default borderColor reads the theme's primary color at the caller's composition. iconSize is
 * a plain Int that becomes dp only when the icon is sized.
 */
@Composable @JvmName("iconButton")
fun iconButton(
    modifier: Modifier,
    iconRes: Int,
    iconDescription: String,
    tint: Color,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = LocalThemeColors.current.primary,
    iconSize: Int,
    contentPadding: Dp,
    horizontalPadding: Dp = 4.dp,
    margin: Dp,
    enabled: Boolean = true,
    borderWidth: Dp = 1.dp,
    cornerRadius: Dp = 8.dp,
    isCircle: Boolean = false,
    onClick: () -> Unit
) {
    val colors = LocalThemeColors.current
    val interactionSource = remember { MutableInteractionSource() }
    // When isCircle is true, cornerRadius is ignored.
    val shape = if (isCircle) CircleShape else RoundedCornerShape(cornerRadius)

    // For a non-circle button with contentPadding 6 dp and the default horizontalPadding 4 dp, the
    // helpers receive 6 dp top and bottom and 6 + 4 = 10 dp on each side. A circle keeps 6 dp on
    // all sides, so it stays symmetric.
    Box(
        modifier = modifier
            .scaledPadding(margin)
            .scaledBorder(borderWidth, borderColor, shape)
            .clip(shape)
            .background(backgroundColor)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, color = colors.ripple),
                enabled = enabled,
                onClick = { onClick() }
            )
            .scaledPadding(contentPadding)
            .scaledSidePadding(
                start = if (isCircle) 0.dp else horizontalPadding,
                end = if (isCircle) 0.dp else horizontalPadding
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unlike the labeled buttons, the tint comes from the caller, and iconSize is
            // converted with .dp before it is scaled.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = iconDescription,
                modifier = Modifier.scaledSize(iconSize.dp),
                tint = tint
            )
        }
    }
}
