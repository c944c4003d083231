package app.ui.text

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.countries.styledText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A title in the app's scaled text style that runs onClick when tapped, [delayMillis] after the tap. */
@Composable
fun ClickableTitleText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    fontWeight: FontWeight,
    color: Color,
    delayMillis: Long = 0L,
    onClick: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    styledText(
        modifier = modifier.clickable { if (delayMillis > 0) scope.launch { delay(delayMillis); onClick() } else onClick() },
        text = text,
        fontSize = fontSize,
        fontWeight = fontWeight,
        color = color,
    )
}
