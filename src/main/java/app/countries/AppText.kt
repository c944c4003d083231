package app.countries

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The app's text ([app.ui.components.AppText]) as the restore sheet names its parts; [lineHeight] 0 leaves it to the font. */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: Int = 14,
    textColor: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    style: FontWeight = FontWeight.Normal,
    lineHeight: Int = 0,
) = app.ui.components.AppText(
    text = text, modifier = modifier, fontSize = fontSize, fontWeight = style, color = textColor, maxLines = maxLines,
    lineHeight = if (lineHeight == 0) TextUnit.Unspecified else lineHeight.sp,
)
