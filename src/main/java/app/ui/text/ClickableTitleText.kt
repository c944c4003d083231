package app.ui.text

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.countries.styledText

/** A title in the app's scaled text style that runs onClick when tapped. */
@Composable
fun ClickableTitleText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    fontWeight: FontWeight,
    color: Color,
    onClick: () -> Unit,
) {
    styledText(
        modifier = modifier.clickable(onClick = onClick),
        text = text,
        fontSize = fontSize,
        fontWeight = fontWeight,
        color = color,
    )
}
