package app.countries

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import app.components.AppTextField

/** A one-style text field with a placeholder, as the search bars use it. */
@Composable
fun styledTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    textColor: Color,
    fontSize: Int,
    fontWeight: FontWeight,
    textAlign: TextAlign,
    placeholder: String,
    placeholderColor: Color,
    placeholderFontSize: Int,
) = AppTextField(
    value = value, onValueChange = onValueChange, modifier = modifier, textColor = textColor, fontSize = fontSize,
    fontWeight = fontWeight, textAlign = textAlign, placeholder = placeholder, placeholderColor = placeholderColor,
    placeholderFontSize = placeholderFontSize,
)
