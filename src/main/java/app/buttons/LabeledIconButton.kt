package app.buttons

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** An icon button described by [text], in [color] with a border of [borderWidth]; [fontSize] sizes the icon. */
@Composable
fun iconButton(
    text: String,
    icon: Int,
    color: Color,
    modifier: Modifier,
    fontSize: Int,
    borderWidth: Dp,
    elevation: Dp,
    cornerRadius: Dp,
    onClick: () -> Unit,
) = iconButton(
    modifier = modifier.border(borderWidth, color, RoundedCornerShape(cornerRadius)), icon = icon, text = text,
    tint = color, iconSize = fontSize, elevation = elevation, contentPadding = 0.dp, cornerRadius = cornerRadius,
    onClick = onClick,
)
