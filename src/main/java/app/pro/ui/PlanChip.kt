package app.pro.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.AppText

/**
 * A plan card of the paywall: [title], [price] and [description], an optional [subtitle] under the
 * price and a [badgeText] when [showBadge]. A [selected] card gets a thicker border; a [checked]
 * one (the user's own plan) shows [bestDealText].
 */
@Composable
fun chip(
    modifier: Modifier = Modifier,
    selected: Boolean,
    checked: Boolean,
    bestDealText: String,
    title: String,
    titleFontSize: Int,
    price: String,
    priceColor: Color,
    priceFontSize: Int,
    description: String,
    descriptionColor: Color,
    showBadge: Boolean,
    badgeText: String = "",
    subtitle: String = "",
    spacing: Dp,
    borderColor: Color,
    cornerRadius: Dp,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    Column(
        modifier = modifier
            .padding(horizontal = spacing, vertical = 3.dp)
            .border(if (selected) 3.dp else 1.dp, if (selected) borderColor else borderColor.copy(alpha = 0.3f), shape)
            .clip(shape)
            .clickable(onClick = onClick)
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        if (showBadge) AppText(text = badgeText, fontSize = 13, fontWeight = FontWeight.Bold, color = priceColor)
        if (checked) AppText(text = bestDealText, fontSize = 12, color = descriptionColor)
        AppText(text = title, fontSize = titleFontSize, fontWeight = FontWeight.SemiBold, color = priceColor)
        AppText(text = price, fontSize = priceFontSize, fontWeight = FontWeight.Bold, color = priceColor)
        if (subtitle.isNotEmpty()) AppText(text = subtitle, fontSize = 12, color = descriptionColor)
        AppText(text = description, fontSize = 13, color = descriptionColor, textAlign = TextAlign.Center)
    }
}
