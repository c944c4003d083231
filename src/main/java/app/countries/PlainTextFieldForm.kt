package app.countries

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import app.components.AppTextField

/**
 * The plain field in the form the wallet's address row calls it: the text in the cursor's colour on a
 * rounded [color] background, a placeholder while it is empty, locked while [isLoading].
 */
@Composable
fun plainTextField(
    value: TextFieldValue, modifier: Modifier, singleLine: Boolean, boxModifier: Modifier, placeholder: String,
    cursorColor: Color, placeholderColor: Color, isLoading: Boolean, color: Color, onValueChange: (TextFieldValue) -> Unit,
    fontSize: Int, maxLines: Int, fontWeight: FontWeight, placeholderFontWeight: FontWeight, placeholderFontSize: Int,
    cornerRadius: Dp, topValue: Dp, bottomValue: Dp,
) = AppTextField(
    value = value, onValueChange = onValueChange, modifier = boxModifier.then(modifier).padding(top = topValue, bottom = bottomValue),
    textColor = cursorColor, fontSize = fontSize, fontWeight = fontWeight, maxLines = maxLines, singleLine = singleLine,
    enabled = !isLoading, placeholder = placeholder, placeholderColor = placeholderColor, placeholderFontSize = placeholderFontSize,
    placeholderFontWeight = placeholderFontWeight, cursorColor = cursorColor, cornerRadius = cornerRadius, backgroundColor = color,
)
