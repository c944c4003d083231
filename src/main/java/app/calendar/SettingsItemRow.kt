/*
 * Renders one settings entry from a DismissHost item in one of three layouts. A divider item
 * becomes a section heading. An item with a non-null onClick supplies its own content. Any other
 * item becomes a tappable row with an icon, a title, an optional subtitle and an optional badge.
 * The item's fields are read once at the top and decide both the branch taken and the colors used.
 * Watch devices get an extra outer inset, and every layout is capped at 800dp wide.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.LocalThemeColors
import app.resources.AppUtils

@Composable
internal fun SettingsItem(item: DismissHost) {
    val onClick = item.onClick
    val enabled = item.enabled
    val colors = LocalThemeColors.current
    // Remembered so that the same interaction source, and the ripple state it tracks, survives
    // recomposition instead of being rebuilt on every pass.
    val interactionSource = remember { MutableInteractionSource() }
    // Extra inset on watch screens
    val endPadding = if (AppUtils.isWatch) 50.dp else 0.dp
    // Both insets are zero off-watch, so there only the 800dp cap and the inner padding shape the
    // column.
    val bottomPadding = if (AppUtils.isWatch) 50.dp else 0.dp
    // Modifier order matters here: the watch inset is taken first and the width cap applies to
    // what remains, so on a watch the column can span up to 850dp of parent width, counting the
    // 50dp end inset.
    Column(
        modifier = Modifier
            .padding(end = endPadding, bottom = bottomPadding)
            .widthIn(max = 800.dp)
            .padding(start = 5.dp, top = 5.dp, end = 10.dp, bottom = 10.dp),
    ) {
        // The divider check comes first, so an item marked as a divider renders only its title
        // even when it also carries onClick.
        if (item.divider) {
            Text(
                text = item.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp),
                color = colors.sectionTitle(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
            )
        } else if (onClick != null) {
            // Item supplies its own content
            onClick()
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true, color = colors.rippleColor()),
                    ) {
                        // The tap goes to the item's onSelect, and because clip comes before
                        // clickable, the ripple stays inside the 10dp rounded corners.
                        item.onSelect()
                    }
                    .padding(horizontal = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(item.icon),
                    contentDescription = item.subtitle,
                    modifier = Modifier
                        .size(40.dp)
                        .padding(horizontal = 5.dp),
                    tint = if (enabled) colors.highlight() else colors.surface(),
                )
                Column(modifier = Modifier.padding(horizontal = 10.dp)) {
                    Text(
                        text = item.title,
                        color = if (enabled) colors.highlight() else colors.surface(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // An empty subtitle drops the second line entirely, so the title sits alone,
                    // centred vertically against the icon.
                    if (item.subtitle.isNotEmpty()) {
                        Text(
                            text = item.subtitle,
                            modifier = Modifier.padding(start = 5.dp),
                            color = if (enabled) colors.highlight() else colors.surface(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                }
                // The weighted spacer absorbs all leftover width, which pushes the badge to the
                // row's far end.
                Spacer(modifier = Modifier.weight(1f))
                if (item.showBadge) {
                    Text(
                        text = "",
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(colors.badgeBackground())
                            .padding(horizontal = 5.dp),
                        color = colors.badgeText(),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}
