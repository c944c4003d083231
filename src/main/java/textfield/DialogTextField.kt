package textfield

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.components.AppTextField

/**
 * A dialog's one-line input: the app's text field at the given width, with its placeholder while
 * empty and a red border while [isError].
 */
@Composable
fun DialogTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    width: Float,
    textColor: Color,
    maxLines: Int,
    fontWeight: FontWeight,
    placeholderFontWeight: FontWeight,
    placeholderText: String,
    placeholderColor: Color,
    isError: Boolean,
    borderWidth: Float,
    isFocused: Boolean,
) = AppTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier.width(width.dp),
    textColor = textColor,
    maxLines = maxLines,
    singleLine = maxLines == 1,
    fontWeight = fontWeight,
    placeholder = placeholderText,
    placeholderColor = placeholderColor,
    placeholderFontWeight = placeholderFontWeight,
    borderWidth = if (isError) maxOf(borderWidth, 1f).dp else borderWidth.dp,
    borderColor = if (isError) Color.Red else Color.Transparent,
    isFocused = isFocused,
)
