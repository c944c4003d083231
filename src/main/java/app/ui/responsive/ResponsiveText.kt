package app.ui.responsive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.ui.components.AppText
import app.ui.modifier.adaptivePadding

/** The app's text ([AppText]) in design sp, as the to-do page's block timer shows it. */
@Composable
fun ResponsiveText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    fontWeight: FontWeight,
    color: Color,
) = AppText(text = text, modifier = modifier, fontSize = fontSize, fontWeight = fontWeight, color = color)

/** The same scaled padding on both axes. */
fun Modifier.responsiveAxisPadding(padding: Dp): Modifier = adaptivePadding(horizontal = padding, vertical = padding)
