package app.ui.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import app.ui.components.AppText
import app.ui.scaleFactor

/** A borderless text field for a prompt; [placeholder] shows while it is empty. */
@Composable
fun AIBox(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color,
    fontSize: Int,
    maxLines: Int,
    alignment: Alignment,
    placeholder: String,
    placeholderColor: Color,
    placeholderFontSize: Int,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = TextStyle(color = textColor, fontSize = (fontSize * scaleFactor()).sp),
        maxLines = maxLines,
        cursorBrush = SolidColor(textColor),
        decorationBox = { field ->
            Box(contentAlignment = alignment) {
                if (value.text.isEmpty()) AppText(placeholder, fontSize = placeholderFontSize, color = placeholderColor)
                field()
            }
        }
    )
}
