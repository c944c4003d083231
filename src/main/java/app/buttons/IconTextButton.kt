package app.buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [iconButton] raised by [elevation], with [text] as the icon's description. */
@Composable
fun iconButton(
    modifier: Modifier,
    icon: Int,
    text: String,
    tint: Color,
    iconSize: Int,
    elevation: Dp,
    contentPadding: Dp,
    cornerRadius: Dp = 8.dp,
    onClick: () -> Any?
) = iconButton(
    modifier = modifier.shadow(elevation, RoundedCornerShape(cornerRadius)), iconRes = icon, iconDescription = text,
    tint = tint, iconSize = iconSize, contentPadding = contentPadding, margin = 0.dp, cornerRadius = cornerRadius,
    onClick = { onClick() }
)

/** [iconButton] in [borderColor], with a shadow when [showShadow], and [text] as the icon's description. */
@Composable
fun icon(
    modifier: Modifier,
    icon: Int,
    text: String,
    tint: Color,
    borderColor: Color,
    borderWidth: Dp,
    cornerRadius: Dp,
    showShadow: Boolean,
    onClick: () -> Any?
) = iconButton(
    modifier = if (showShadow) modifier.shadow(2.dp, RoundedCornerShape(cornerRadius)) else modifier, iconRes = icon,
    iconDescription = text, tint = tint, borderColor = borderColor, iconSize = 25, contentPadding = 0.dp, margin = 0.dp,
    borderWidth = borderWidth, cornerRadius = cornerRadius, onClick = { onClick() }
)
