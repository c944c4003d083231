package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.AppText

/**
 * The app's call-to-action button: [brush] over [backgroundColor] in a rounded shape raised by
 * [elevation]. While [isLoading] it shows a progress ring in place of [text].
 */
@Composable
fun GradientButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    enabled: Boolean = true,
    backgroundColor: Color,
    brush: Brush,
    fontSize: Int = 16,
    fontWeight: FontWeight = FontWeight.Normal,
    elevation: Dp = 0.dp,
    isLoading: Boolean = false,
    cornerRadius: Dp = 8.dp,
    verticalPadding: Dp = 10.dp,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    Box(
        modifier = modifier
            .shadow(elevation, shape)
            .clip(shape)
            .background(backgroundColor)
            .background(brush)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = verticalPadding),
        contentAlignment = Alignment.Center,
    ) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = textColor, strokeWidth = 2.dp)
        } else {
            AppText(text = text, fontSize = fontSize, fontWeight = fontWeight, color = textColor, textAlign = TextAlign.Center)
        }
    }
}
