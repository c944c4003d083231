package app.countries

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import app.components.AppTextField

/** A search field with a placeholder: [AppTextField] in the named form the project blocker's app grid calls. */
@Composable
fun decoratedTextField(
    value: TextFieldValue,
    fontWeight: FontWeight,
    placeholder: String,
    textColor: Color,
    placeholderColor: Color,
    modifier: Modifier,
    onValueChange: (TextFieldValue) -> Unit,
    fontSize: Int,
    maxLines: Int,
    placeholderFontSize: Int,
) = AppTextField(
    value = value, onValueChange = onValueChange, modifier = modifier, textColor = textColor, fontSize = fontSize,
    fontWeight = fontWeight, maxLines = maxLines, placeholder = placeholder, placeholderColor = placeholderColor,
    placeholderFontSize = placeholderFontSize,
)
