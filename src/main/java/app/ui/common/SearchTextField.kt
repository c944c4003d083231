package app.ui.common

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.components.AppText

/** A one-line search field showing [placeholder] while it is empty. */
@Composable
fun SearchTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    textColor: Color,
    fontSize: Int,
    fontWeight: FontWeight,
    textAlign: TextAlign,
    placeholder: String,
    placeholderColor: Color,
    placeholderFontSize: Int
) {
    BasicTextField(
        value, onValueChange, modifier, singleLine = true,
        textStyle = TextStyle(color = textColor, fontSize = fontSize.sp, fontWeight = fontWeight, textAlign = textAlign),
        cursorBrush = SolidColor(textColor),
        decorationBox = { field ->
            if (value.text.isEmpty()) AppText(placeholder, fontSize = placeholderFontSize, color = placeholderColor, textAlign = textAlign)
            field()
        }
    )
}
