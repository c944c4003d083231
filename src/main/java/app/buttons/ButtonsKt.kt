/*
 * Draws two bordered, clickable buttons that pair an icon with a text label. The first lays them
 * out in a row and can push a badge dot to the far end. The second stacks them in a centered
 * column and can overlay the badge in the top end corner. Both build the same outer modifier
 * chain: the margin sits outside the border, the clip bounds both the background and the ripple,
 * and the inner padding falls inside the touch area. The ripple, icon tint and badge colors are
 * read from LocalThemeColors at composition.
 */
@file:JvmName("ButtonsKt")
package app.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.scaledBorder
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSidePadding
import app.ui.modifier.scaledSize
import app.icons.LocalThemeColors
import app.ui.components.AppText

@Composable @JvmName("labeledButton")
fun labeledButton(
    modifier: Modifier,
    text: String,
    iconRes: Int,
    textColor: Color,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color,
    fontSize: Int,
    iconSize: Dp,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    margin: Dp,
    enabled: Boolean = true,
    borderWidth: Dp = 1.dp,
    cornerRadius: Dp,
    showBadge: Boolean,
    rippleColor: Color,
    onClick: () -> Unit
) {
    val colors = LocalThemeColors.current
    // Remembered so the same interaction source survives recomposition; a new one on each pass
    // would drop any press and ripple state already in progress.
    val interactionSource = remember { MutableInteractionSource() }
    // One shape object feeds both the border and the clip, so the drawn outline and the clipped
    // fill share the same corners.
    val shape = RoundedCornerShape(cornerRadius)

    // Compose applies modifiers from the outside in. The margin padding therefore lands outside
    // the border. The clip comes before the background and clickable, so the fill and the bounded
    // ripple stay inside the rounded corners. Both padding calls come after clickable, so the
    // padded area still reacts to taps. CenterStart keeps the row at the start edge.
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
            .scaledSidePadding(top = verticalPadding, bottom = verticalPadding)
            .scaledSidePadding(start = horizontalPadding, end = horizontalPadding),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint always comes from the theme's primary color, whatever textColor is passed.
            // The label text doubles as the icon's content description.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = text,
                modifier = Modifier.scaledSize(iconSize),
                tint = colors.primary
            )
            // The 10 dp start padding is the only gap between the icon and the label.
            AppText(
                modifier = Modifier.scaledSidePadding(start = 10.dp),
                text = text,
                fontSize = fontSize,
                fontWeight = FontWeight.Medium,
                color = textColor,
                textAlign = TextAlign.Start
            )
            // The weighted spacer takes all leftover row width, so when the width is bounded the
            // badge is pushed to the end edge. Without a badge, the spacer still fills that space.
            Spacer(Modifier.weight(1f))
            // Small badge dot at the end of the row
            if (showBadge) {
                // The dot's size comes from the padding around the text, and the clip rounds it.
                // Its fill and text colors come from the theme.
                AppText(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .background(colors.badge)
                        .scaledPadding(3.dp),
                    text = "",
                    fontSize = 13,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.onBadge
                )
            }
        }
    }
}

/**
 * Takes the same parameters and builds the same outer modifier chain as labeledButton, but centers
 * its content. The icon sits above the label, and the badge is a sibling of the column rather than
 * part of it.
 */
@Composable @JvmName("labeledButtonCentered")
fun labeledButtonCentered(
    modifier: Modifier,
    text: String,
    iconRes: Int,
    textColor: Color,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color,
    fontSize: Int,
    iconSize: Dp,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    margin: Dp,
    enabled: Boolean = true,
    borderWidth: Dp = 1.dp,
    cornerRadius: Dp,
    showBadge: Boolean,
    rippleColor: Color,
    onClick: () -> Unit
) {
    val colors = LocalThemeColors.current
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(cornerRadius)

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
            .scaledSidePadding(top = verticalPadding, bottom = verticalPadding)
            .scaledSidePadding(start = horizontalPadding, end = horizontalPadding),
        contentAlignment = Alignment.Center
    ) {
        // Centers the icon horizontally above the label, with no spacing between them.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = text,
                modifier = Modifier.scaledSize(iconSize),
                tint = colors.primary
            )
            // The label gets no extra padding, and Center alignment keeps wrapped lines centered
            // under the icon.
            AppText(
                modifier = Modifier,
                text = text,
                fontSize = fontSize,
                fontWeight = FontWeight.Medium,
                color = textColor,
                textAlign = TextAlign.Center
            )
        }
        // Small badge dot in the top end corner
        if (showBadge) {
            // A single value drives both the corner radius and the padding, so the dot's rounding
            // and its size change together.
            val badgeRadius = 5.dp
            // align(TopEnd) places the dot in the box's top end corner, inside the inner padding.
            // It overlaps the column instead of taking layout space from it.
            AppText(
                modifier = Modifier
                    .clip(RoundedCornerShape(badgeRadius))
                    .background(colors.badge)
                    .align(Alignment.TopEnd)
                    .scaledPadding(badgeRadius),
                text = "",
                fontSize = 13,
                fontWeight = FontWeight.SemiBold,
                color = colors.onBadge
            )
        }
    }
}
