package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [app.buttons.AppButton] with [text] in [contentColor]; by default 16 dp of padding at the sides only. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    enabled: Boolean = true,
    contentColor: Color,
    fontSize: Int = 16,
    fontWeight: FontWeight = FontWeight.Normal,
    contentPadding: Dp = 0.dp,
    verticalPadding: Dp = contentPadding,
    cornerRadius: Dp = 8.dp,
    onClick: () -> Unit,
) = app.buttons.AppButton(
    modifier = modifier,
    text = text,
    backgroundColor = backgroundColor,
    enabled = enabled,
    textColor = contentColor,
    fontSize = fontSize,
    fontWeight = fontWeight,
    contentPadding = contentPadding,
    verticalPadding = verticalPadding,
    cornerRadius = cornerRadius,
    onClick = onClick,
)
