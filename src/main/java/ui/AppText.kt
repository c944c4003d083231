package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** The app's text (app.ui.components.AppText) as the settings rows call it. */
@Composable
fun AppText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    fontWeight: FontWeight,
    color: Color,
    textAlign: TextAlign,
) = app.ui.components.AppText(text, modifier, fontSize, fontWeight, color, textAlign)
