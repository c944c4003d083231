package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import app.components.AppTextField

/** The notes search field: one line of text with a placeholder until something is typed. */
@Composable
fun NoteSearchBar(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    textColor: Color,
    fontSize: Int,
    fontWeight: FontWeight,
    maxLines: Int,
    placeholder: String,
    placeholderColor: Color,
    placeholderFontSize: Int,
) {
    AppTextField(
        value = value, onValueChange = onValueChange, modifier = modifier, textColor = textColor,
        fontSize = fontSize, fontWeight = fontWeight, maxLines = maxLines, placeholder = placeholder,
        placeholderColor = placeholderColor, placeholderFontSize = placeholderFontSize
    )
}
