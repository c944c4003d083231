package buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.buttons.iconButton

/** The site lists' buttons. */
object AppButtons {
    /** The app's icon button in [color], raised by [elevation], with [text] as the icon's description. */
    @Composable
    fun IconTextButton(
        modifier: Modifier,
        icon: Int,
        text: String,
        color: Color,
        iconSize: Int,
        borderWidth: Dp,
        elevation: Dp,
        cornerRadius: Dp,
        onClick: () -> Unit,
    ) = iconButton(
        modifier = modifier.shadow(elevation, RoundedCornerShape(cornerRadius)), iconRes = icon, iconDescription = text,
        tint = color, borderColor = Color.Transparent, iconSize = iconSize, contentPadding = 0.dp, margin = 0.dp,
        borderWidth = borderWidth, cornerRadius = cornerRadius, onClick = onClick,
    )
}
