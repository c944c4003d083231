package app.todo.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** The app's text in the insert form's argument order; a null [textAlign] starts the text. */
@Composable
fun AppText(
    modifier: Modifier,
    text: String,
    textAlign: TextAlign?,
    fontSize: Int,
    fontWeight: FontWeight,
    color: Color,
    maxLines: Int
) = app.ui.components.AppText(text, modifier, fontSize, fontWeight, color, textAlign ?: TextAlign.Start, maxLines)
