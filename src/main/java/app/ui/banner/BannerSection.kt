/*
 * Draws a tappable banner row that pairs a circular icon button with a title, and every tappable
 * part calls the same onClick. The user's text size level shrinks both the font size and the icon
 * box size, except on large screens. The title is rebuilt as an annotated string so that a very
 * long word pushes the last word onto its own line. editPossible decides whether the text comes
 * before the icon or after it. isHeader chooses both the icon and its tint.
 */
package app.ui.banner

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.veldelix.focs.R
import app.prefs.DisplayPrefs
import app.ui.components.AppText
import theme.AppIcons
import app.icons.LocalThemeColors as LocalAppColors
import app.ui.modifier.isLargeScreen
import app.ui.modifier.paddingDp
import app.ui.modifier.sizeDp

@Composable
@JvmName("Banner")
fun Banner(
    isHeader: Boolean,
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    color: Color,
    headerColor: Color,
    height: Int = 14,
    editPossible: Boolean = false,
    textStyle: FontWeight = FontWeight.Bold,
    spaceDp: Float = 20f,
    textcolor: Color = LocalAppColors.current.primaryText,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
) {

    // The user's text size level shrinks text and icon, except on large screens
    val level = DisplayPrefs.textSizeLevel(LocalContext.current)

    // Levels 1 to 3 subtract that many from the font size, so the default height 14 at level 2
    // gives 12. Any other level, and any large screen, keeps height as given.
    val height0 = if (!isLargeScreen()) when (level) {
        1 -> height - 1
        2 -> height - 2
        3 -> height - 3
        else -> height
    } else height
    // The same reduction applies to the icon box size, so the default spaceDp of 20 at level 3
    // gives 17.
    val height0A = if (!isLargeScreen()) when (level) {
        1 -> spaceDp - 1
        2 -> spaceDp - 2
        3 -> spaceDp - 3
        else -> spaceDp
    } else spaceDp

    // Only the ripple colour is read from this theme object; the text colour default comes from
    // the same composition local.
    val colors = LocalAppColors.current
    // The tap_to_edit string is the icon's content description in both layouts.
    val note = stringResource(R.string.tap_to_edit)
    // Only the icon box uses this remembered source with a ripple. Each text clickable remembers
    // its own source and has no indication, so tapping the text shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // When a word is too long, the last word goes onto its own line
    val splittitle = title.split(" ")
    // For "Weekly reading list", no word is over 17 characters, so the result is "Weekly reading"
    // plus " list". A single-word title reaches the else branch and keeps a leading space.
    val str = buildAnnotatedString {
        append(splittitle.dropLast(1).joinToString(" "))
        // The size check stops a lone long word from being preceded by a newline, since there
        // would be nothing before it.
        if (splittitle.any { it.length > 17 } && splittitle.size > 1) {
            append("\n")
            append(splittitle.last())
        } else {
            append(" ${splittitle.last()}")
        }
    }

    Row(modifier = modifier, horizontalArrangement = horizontalArrangement, verticalAlignment = Alignment.CenterVertically) {
        // Here the text comes first with padding at its end and the icon follows. Otherwise the
        // icon leads and the text has padding at its start.
        if (editPossible) {
            AppText(
                modifier = Modifier
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onClick() }
                    .paddingDp(end = 5f),
                annotatedText = str,
                fontSize = height0,
                textStyle = textStyle,
                color = textcolor,
                textAlign = TextAlign.Start,
            )
            // The clip comes before clickable, so the ripple stays inside the circle.
            Box(
                modifier = Modifier
                    .sizeDp(height0A)
                    .clip(CircleShape)
                    .clickable(interactionSource = interactionSource, indication = ripple(bounded = true, color = colors.ripple)) { onClick() },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource((if (isHeader) AppIcons.Header else AppIcons.Regular).image.resId),
                    contentDescription = note,
                    tint = if (isHeader) headerColor else color,
                )
            }
        } else {
            // This is the same icon box as the edit layout, placed before the text in this branch.
            Box(
                modifier = Modifier
                    .sizeDp(height0A)
                    .clip(CircleShape)
                    .clickable(interactionSource = interactionSource, indication = ripple(bounded = true, color = colors.ripple)) { onClick() },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource((if (isHeader) AppIcons.Header else AppIcons.Regular).image.resId),
                    contentDescription = note,
                    tint = if (isHeader) headerColor else color,
                )
            }
            // The text keeps start alignment and the same font size as the edit layout, so only
            // the order and padding side differ.
            AppText(
                modifier = Modifier
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onClick() }
                    .paddingDp(start = 5f),
                annotatedText = str,
                fontSize = height0,
                textStyle = textStyle,
                color = textcolor,
                textAlign = TextAlign.Start,
            )
        }
    }

}
