package app.state2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import app.components.AppTextField

/** The editable blocker name: the app's text field with [hint] shown while it is empty. */
@Composable
fun BlockerNameField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    textColor: Color,
    fontSize: Int,
    hint: String,
    hintColor: Color,
    hintFontSize: Int
) = AppTextField(
    value = value, onValueChange = onValueChange, modifier = modifier, textColor = textColor, fontSize = fontSize,
    hint = hint, hintColor = hintColor, placeholderFontSize = hintFontSize,
)
