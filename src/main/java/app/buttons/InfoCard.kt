/*
 * Two selectable card composables that show a title and subtitle inside a rounded, bordered,
 * clickable box whose look is driven by the selected and locked flags. InfoCard places its text
 * column beside a tick icon that marks selection. BadgedInfoCard stacks the title over the
 * subtitle and an optional note, and can lay a gradient badge over its top end corner. In both,
 * locking turns off the click, greys the text with the theme's muted color and adds the locked
 * label to the title. Colors that are not passed in are read from LocalThemeColors on each
 * composition.
 */
package app.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.adaptiveBorder
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptivePadding
import app.ui.modifier.scaledSidePadding as adaptiveSidePadding
import app.ui.modifier.adaptiveSize
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.ui.components.AppText

/**
 * Selection and lock state set the border, text colors and icon. For example, selected and
 * unlocked gives a 2.dp accent border, the bold tick and iconTint. Unselected and unlocked gives a
 * 0.5.dp muted border and the outline tick in muted. A locked card uses the bold tick in muted and
 * cannot be clicked.
 */
@Composable
@JvmName("InfoCard")
fun InfoCard(
    modifier: Modifier,
    selected: Boolean,
    locked: Boolean,
    lockedLabel: String,
    title: String,
    caption: String = "",
    titleFontSize: Int = 20,
    subtitle: String,
    subtitleColor: Color,
    subtitleFontSize: Int = 20,
    description: String,
    noteFontSize: Int = 16,
    titleColor: Color,
    note: String = "",
    backgroundColor: Color = Color.Transparent,
    innerHorizontalPadding: Dp,
    outerHorizontalPadding: Dp = 6.dp,
    iconSize: Dp = 30.dp,
    iconTint: Color,
    cornerRadius: Dp,
    alternateBackgroundColor: Color = backgroundColor,
    onClick: () -> Unit,
) {
    val theme = LocalThemeColors.current
    // Content description for the tick icon, taken from a fixed string resource.
    val iconDescription = stringResource(id = 2131886252)
    // Remembered so the same interaction source, and its ripple state, persists across
    // recompositions instead of being replaced on every recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters here. Outer padding comes first, so the border is drawn inside that
    // margin. Clip follows the border, so the background and the bounded ripple stay inside the
    // rounded corners. Inner padding comes after clickable, so the padded area still takes taps.
    // Border width depends only on selected, so a selected locked card still gets a 2.dp border,
    // but in muted.
    Box(
        modifier = modifier
            .adaptivePadding(horizontal = outerHorizontalPadding)
            .adaptiveBorder(
                width = if (selected) 2.dp else 0.5.dp,
                color = if (selected && !locked) theme.accent else theme.muted,
                shape = RoundedCornerShape(cornerRadius)
            )
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor, RectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, color = theme.ripple),
                enabled = !locked,
                onClick = { onClick() }
            )
            .adaptivePadding(horizontal = innerHorizontalPadding)
            .adaptiveSidePadding(end = 4.dp, bottom = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the text column all the width left after the fixed-size icon box,
            // so a long title wraps instead of pushing the icon out.
            Column(modifier = Modifier.weight(1f, fill = true)) {
                // The template puts a space after the title in every case. A title "A" with
                // lockedLabel "L" gives "A  - (L)" when locked and "A " when unlocked.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Locked cards show their label after the title
                    AppText(
                        modifier = Modifier
                            .wrapContentSize()
                            .adaptiveSidePadding(bottom = 5.dp),
                        text = "$title ${if (locked) " - ($lockedLabel)" else ""}",
                        fontSize = titleFontSize,
                        fontWeight = FontWeight.SemiBold,
                        color = if (locked) theme.muted else titleColor,
                        textAlign = TextAlign.Start
                    )
                }
                // Fixed 5.dp gap between the title row and the subtitle row.
                Spacer(Modifier.adaptiveHeight(5.dp))
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The subtitle falls back to muted when locked, the same as the title.
                    AppText(
                        text = subtitle,
                        fontSize = subtitleFontSize,
                        fontWeight = FontWeight.Medium,
                        color = if (locked) theme.muted else subtitleColor,
                        textAlign = TextAlign.Start
                    )
                }
            }
            // The box sizes the icon to iconSize (30.dp by default) and centers it, so its
            // footprint stays fixed whatever the state.
            Box(
                modifier = Modifier.adaptiveSize(iconSize),
                contentAlignment = Alignment.Center
            ) {
                // The outline tick appears only when the card is neither selected nor locked;
                // every other case uses the bold tick. The tint is iconTint only for a selected,
                // unlocked card.
                Icon(
                    painter = painterResource(
                        id = (if (!selected && !locked) IconResource.TickCircle.INSTANCE else IconResource.TickCircleBold.INSTANCE).resId
                    ),
                    contentDescription = iconDescription,
                    tint = if (selected && !locked) iconTint else theme.muted
                )
            }
        }
    }
}

/**
 * The caller's modifier goes on an outer Box that acts as a stack, so the optional badge can be
 * aligned to it and drawn over the card. The card itself is the inner Box.
 */
@Composable
@JvmName("InfoCardWithDetails")
fun BadgedInfoCard(
    modifier: Modifier,
    selected: Boolean,
    locked: Boolean,
    lockedLabel: String,
    title: String,
    caption: String = "",
    titleFontSize: Int,
    subtitle: String,
    note: String = "",
    subtitleColor: Color,
    subtitleFontSize: Int,
    description: String,
    noteFontSize: Int = 16,
    titleColor: Color,
    showBadge: Boolean = false,
    badgeText: String = "",
    badgeCaption: String = "",
    backgroundColor: Color = Color.Transparent,
    innerHorizontalPadding: Dp,
    outerHorizontalPadding: Dp = 6.dp,
    iconSize: Dp = 30.dp,
    iconTint: Color,
    cornerRadius: Dp,
    alternateBackgroundColor: Color = backgroundColor,
    onClick: () -> Unit,
) {
    val theme = LocalThemeColors.current
    stringResource(id = 2131886252)
    val interactionSource = remember { MutableInteractionSource() }

    // Children are drawn in order, so the badge, composed after the card, appears above the card's
    // border and background.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Same border, clip, background and clickable chain as InfoCard. Here there is no padding
        // inside the clickable area; each row adds its own padding instead.
        Box(
            modifier = Modifier
                .adaptivePadding(horizontal = outerHorizontalPadding)
                .border(
                    if (selected) 2.dp else 0.5.dp,
                    if (selected && !locked) theme.accent else theme.muted,
                    RoundedCornerShape(cornerRadius)
                )
                .clip(RoundedCornerShape(cornerRadius))
                .background(backgroundColor, RectangleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = true, color = theme.ripple),
                    enabled = !locked,
                    onClick = { onClick() }
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The two padding calls add up to 10.dp start, 5.dp top, 13.dp end and 10.dp
                // bottom around the title.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .adaptiveSidePadding(start = 10.dp, top = 5.dp)
                        .adaptiveSidePadding(end = 13.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Locked cards show their label after the title
                    AppText(
                        modifier = Modifier,
                        text = "$title ${if (locked) " - ($lockedLabel)" else ""}",
                        fontSize = titleFontSize,
                        fontWeight = FontWeight.Bold,
                        color = if (locked) theme.muted else titleColor,
                        textAlign = TextAlign.Start
                    )
                }
                // Subtitle section. Its 10.dp top padding adds to the title row's 10.dp bottom
                // padding, leaving a 20.dp gap between the two texts.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .adaptiveSidePadding(top = 10.dp, end = 13.dp, bottom = 10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center
                    ) {
                        AppText(
                            text = subtitle,
                            fontSize = subtitleFontSize,
                            fontWeight = FontWeight.Normal,
                            color = if (locked) theme.muted else subtitleColor,
                            textAlign = TextAlign.Start
                        )
                        // An empty note skips the note text and its spacer, so no blank gap
                        // remains under the subtitle.
                        if (note.isNotEmpty()) {
                            Spacer(Modifier.adaptiveHeight(5.dp))
                            AppText(
                                modifier = Modifier.wrapContentSize(),
                                text = note,
                                fontSize = noteFontSize,
                                fontWeight = FontWeight.Bold,
                                color = theme.secondaryText,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
        // Gradient badge pinned to the top end corner of the card
        if (showBadge) {
            // Aligned to the top end of the outer Box, then moved 20.dp toward the start and 5.dp
            // up, so the badge sits across the card's top edge near the corner. Its background
            // runs from accent to accentVariant.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-20).dp, y = (-5).dp)
                    .wrapContentWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(Brush.linearGradient(listOf(theme.accent, theme.accentVariant)))
                    .adaptivePadding(horizontal = 5.dp),
                contentAlignment = Alignment.Center
            ) {
                // The badge text comes from a formatted string resource with badgeText as its
                // argument, drawn in the theme's onAccent color over the gradient.
                AppText(
                    text = stringResource(id = 2131886410, badgeText),
                    fontSize = 14,
                    fontWeight = FontWeight.Normal,
                    color = theme.onAccent,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
