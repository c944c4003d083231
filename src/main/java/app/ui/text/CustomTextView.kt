package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.AppText

/** The app's text with its size given as [textSize] (sp). */
@Composable
fun CustomTextView(text: String, textSize: Int, fontWeight: FontWeight, color: Color, textAlign: TextAlign) =
    AppText(text = text, fontSize = textSize, fontWeight = fontWeight, color = color, textAlign = textAlign)
