package app.ui.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.AppText
import theme.AppIcons

/** A labelled check: tapping the row flips [checked] through [onCheckedChange]. */
@Composable
fun BannerSection(
    checked: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    onCheckedChange: () -> Unit,
    barTextColor: Color,
    iconColor: Color,
    fontSize: Int = 14,
    isEnabled: Boolean = true,
    iconSize: Dp = 20.dp,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    Row(
        modifier = modifier.clickable(enabled = isEnabled) { onCheckedChange() },
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(text = text, fontSize = fontSize, color = barTextColor)
        Spacer(Modifier.width(6.dp))
        Icon(
            painterResource((if (checked) AppIcons.ToggledOn else AppIcons.ToggledOff).resId),
            contentDescription = null,
            tint = iconColor,
            modifier = Modifier.size(iconSize)
        )
    }
}
