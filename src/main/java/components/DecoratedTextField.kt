package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.components.AppText
import androidx.compose.ui.unit.sp
import app.ui.scaleFactor

/**
 * A bare text field that shows [placeholder] while it is empty, as the file card's note field draws
 * it: the text in the accent colour, the cursor in [cursorColor].
 */
@Composable
fun decoratedTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    cursorColor: Color,
    fontSize: Int,
    maxLines: Int = Int.MAX_VALUE,
    alignment: Alignment = Alignment.CenterStart,
    placeholder: String,
    placeholderColor: Color,
    placeholderFontSize: Int = fontSize,
    accentColor: Color,
) = BasicTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier.fillMaxWidth(),
    textStyle = TextStyle(color = accentColor, fontSize = (fontSize * scaleFactor()).sp),
    maxLines = maxLines,
    cursorBrush = SolidColor(cursorColor),
    decorationBox = { field ->
        Box(Modifier.fillMaxWidth(), contentAlignment = alignment) {
            if (value.text.isEmpty()) AppText(text = placeholder, fontSize = placeholderFontSize, color = placeholderColor)
            field()
        }
    },
)
