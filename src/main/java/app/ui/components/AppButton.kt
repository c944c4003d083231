package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A text button sized in design dp: [filled] gives the filled [app.ui.buttons.AppButton] in
 * [backgroundColor], otherwise it is outlined in [textColor] on a clear background.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    filled: Boolean = false,
    backgroundColor: Color = Color.Transparent,
    fontSize: Int = 16,
    cornerRadius: Float = 8f,
    contentPadding: Float = 0f,
    onClick: () -> Unit,
) {
    if (filled) {
        app.ui.buttons.AppButton(
            modifier = modifier,
            text = text,
            backgroundColor = backgroundColor,
            contentColor = textColor,
            fontSize = fontSize,
            contentPadding = contentPadding.dp,
            cornerRadius = cornerRadius.dp,
            onClick = onClick,
        )
    } else {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(cornerRadius.dp),
            border = BorderStroke(1.dp, textColor),
            contentPadding = PaddingValues(contentPadding.dp),
        ) {
            AppText(text = text, fontSize = fontSize, color = textColor, textAlign = TextAlign.Center)
        }
    }
}
