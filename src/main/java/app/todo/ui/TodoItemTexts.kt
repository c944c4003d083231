package app.todo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight

/** The to-do item's text in design sp; with [toLowerCase] it is shown in lower case. */
@Composable
internal fun styledText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    fontWeight: FontWeight,
    textColor: Color,
    maxLines: Int = Int.MAX_VALUE,
    toLowerCase: Boolean = false,
) = app.countries.styledText(
    modifier = modifier, text = if (toLowerCase) text.lowercase() else text, fontSize = fontSize,
    fontWeight = fontWeight, color = textColor, maxLines = maxLines,
)

/** The gradient laid over a to-do's picture, ending in [color], as on the card layout. */
internal fun DrawScope.drawItemOverlay(color: Color) = TodoCardBackgroundDrawer(color).invoke(this)

/** A string of the app's resources by id. */
@Composable
internal fun getStringResource(resId: Int): String = app.resources.getStringResource(resId)
