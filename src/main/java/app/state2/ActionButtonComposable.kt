package app.state2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.AppText

/** A read-only name in the app's text, cut to [maxLines]. */
@Composable
fun ActionButtonComposable(modifier: Modifier, text: String, fontSize: Int, color: Color, maxLines: Int) =
    AppText(text = text, modifier = modifier, fontSize = fontSize, color = color, maxLines = maxLines)
