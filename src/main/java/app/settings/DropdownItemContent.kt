/*
 * Builds row content for dropdown menu entries from a DropdownMenuModel and ThemeColors, returned
 * as RowScope lambdas for a menu item to host. The full variant spreads a bold icon-and-title
 * group across the width and can pin a badge at the end. It tints both icon and title with the
 * accent colour when the item is highlighted. The compact variant shows a small untinted icon
 * followed by the title. Item fields are read when the lambda composes, not when it is built.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import app.menu.DropdownMenuModel
import app.ui.modifier.appPadding
import app.ui.modifier.appPaddingSymmetric
import app.ui.modifier.scaledSize as appSize
import app.icons.ThemeColors
import app.ui.components.AppText
import androidx.compose.ui.graphics.Color

fun dropdownItemContent(
    item: DropdownMenuModel,
    colors: ThemeColors,
): @Composable RowScope.() -> Unit = {

    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // weight(1f) lets the icon and title take whatever width the badge leaves, so SpaceBetween
        // keeps the badge flush right.
        Row(
            Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The title doubles as the icon's content description.
            Icon(
                painterResource(item.icon),
                item.title,
                Modifier.appSize(26.dp),
                if (item.highlighted) colors.accent else colors.content
            )

            AppText(
                modifier = Modifier
                    .appPadding(start = 10.dp)
                    .wrapContentWidth(),
                text = item.title,
                fontSize = 17,
                fontWeight = FontWeight.Bold,
                color = if (item.highlighted) colors.accent else colors.content,
                textAlign = TextAlign.Start,
            )

        }

        // Without a badge, the weighted group fills the whole row.
        if (item.showBadge)
            AppText(
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .background(colors.badgeBackground)
                    .appPaddingSymmetric(horizontal = 5.dp),
                text = "",
                fontSize = 14,
                fontWeight = FontWeight.SemiBold,
                color = colors.badgeContent,
            )

    }

}

/**
 * Color.Unspecified makes Icon apply no tint, so the painter's own colours show. Unlike the full
 * variant, this one ignores highlighted and showBadge.
 */
fun compactDropdownItemContent(
    item: DropdownMenuModel,
    colors: ThemeColors,
): @Composable RowScope.() -> Unit = {

    val iconModifier = Modifier
        .appPadding(end = 5.dp)
        .appSize(18.dp)

    Icon(
        painterResource(item.icon),
        item.title,
        iconModifier,
        Color.Unspecified
    )

    AppText(
        modifier = Modifier
            .wrapContentHeight()
            .appPadding(end = 10.dp),
        text = item.title,
        fontSize = 18,
        fontWeight = FontWeight.Medium,
        color = colors.content,
        textAlign = TextAlign.Start,
    )

}
