package app.todo.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * A plain text field that shows [hint] while it is empty. A [keyboardType] of 4 asks for the
 * keyboard of web addresses; [hintFontStyle] 1 draws the hint in italics.
 */
@Composable
fun HintTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    textColor: Color,
    fontSize: Int,
    keyboardType: Int,
    contentAlignment: Alignment?,
    fontWeight: FontWeight?,
    textAlign: TextAlign?,
    maxLines: Int,
    interactionSource: MutableInteractionSource?,
    hint: String,
    hintColor: Color,
    hintFontSize: Int,
    hintFontStyle: Int
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = TextStyle(color = textColor, fontSize = fontSize.sp, fontWeight = fontWeight, textAlign = textAlign ?: TextAlign.Unspecified),
        keyboardOptions = KeyboardOptions(keyboardType = if (keyboardType == 4) KeyboardType.Uri else KeyboardType.Text),
        maxLines = maxLines,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(textColor),
        decorationBox = { innerTextField ->
            Box(contentAlignment = contentAlignment ?: Alignment.CenterStart) {
                if (value.text.isEmpty()) {
                    Text(hint, color = hintColor, fontSize = hintFontSize.sp, fontStyle = FontStyle(hintFontStyle))
                }
                innerTextField()
            }
        }
    )
}
