package app.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.AppText

/**
 * The app's filled text button with its own elevations: [text] in [textColor] on [backgroundColor],
 * [contentPadding] + 16 dp at the sides and [verticalPadding] above and below.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    enabled: Boolean = true,
    textColor: Color,
    fontSize: Int = 16,
    fontWeight: FontWeight = FontWeight.Normal,
    defaultElevation: Dp = 0.dp,
    pressedElevation: Dp = 0.dp,
    focusedElevation: Dp = 0.dp,
    contentPadding: Dp = 8.dp,
    verticalPadding: Dp = contentPadding,
    cornerRadius: Dp = 8.dp,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = textColor),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = defaultElevation,
            pressedElevation = pressedElevation,
            focusedElevation = focusedElevation,
        ),
        contentPadding = PaddingValues(horizontal = contentPadding + 16.dp, vertical = verticalPadding),
    ) {
        AppText(text = text, fontSize = fontSize, fontWeight = fontWeight, color = textColor, textAlign = TextAlign.Center)
    }
}
