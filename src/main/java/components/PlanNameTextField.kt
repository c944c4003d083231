package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import app.components.AppTextField

/** The plan-name field of the plan editor's top bar. */
@Composable
fun PlanNameTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    textColor: Color,
    fontSize: Int,
    maxLines: Int,
    fontWeight: FontWeight,
    placeholderFontWeight: FontWeight,
    placeholder: String,
    placeholderColor: Color,
    placeholderFontSize: Int,
) = AppTextField(
    value = value, onValueChange = onValueChange, modifier = modifier, textColor = textColor, fontSize = fontSize,
    maxLines = maxLines, fontWeight = fontWeight, placeholderFontWeight = placeholderFontWeight,
    placeholder = placeholder, placeholderColor = placeholderColor, placeholderFontSize = placeholderFontSize,
)
