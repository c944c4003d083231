package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's text button, filled with [backgroundColor] when [isFilled], else outlined. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    isFilled: Boolean = false,
    backgroundColor: Color = Color.Transparent,
    fontSize: Int = 16,
    padding: Dp = 0.dp,
    cornerRadius: Dp = 8.dp,
    onClick: () -> Unit,
) = app.ui.components.AppButton(
    modifier = modifier, text = text, textColor = textColor, filled = isFilled, backgroundColor = backgroundColor,
    fontSize = fontSize, cornerRadius = cornerRadius.value, contentPadding = padding.value, onClick = onClick,
)
