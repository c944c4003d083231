package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/**
 * The app's chip in the form the file cards call it: [radius] rounds its corners, [padding] pads the
 * text, a selected chip is outlined in [background] (or filled with [brush]), any other in [borderColor].
 */
@Composable
fun chip(
    text: String,
    onClick: () -> Unit,
    radius: Dp,
    padding: Dp,
    isSelected: Boolean = false,
    background: Color = Color.Transparent,
    textColor: Color,
    style: FontWeight,
    fontSize: Int,
    brush: Brush? = null,
    borderColor: Color = Color.Transparent,
    modifier: Modifier = Modifier,
) = app.buttons.chip(
    modifier = modifier, text = text, textColor = textColor, enabled = isSelected, backgroundColor = background,
    brush = brush, fontSize = fontSize, fontWeight = style, horizontalPadding = padding, disabledColor = borderColor,
    cornerRadius = radius, onClick = onClick,
)
