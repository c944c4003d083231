package aichat.bars

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledPadding

/**
 * A single section title spanning the row, in the palette's secondary colour.
 */
@Composable
fun MenuLambda(texts: String, palette: ThemeColors) {
    AppText(texts, Modifier.fillMaxWidth().scaledPadding(start = 10.dp, top = 22.dp), 15, FontWeight.Medium, palette.secondary)
}
