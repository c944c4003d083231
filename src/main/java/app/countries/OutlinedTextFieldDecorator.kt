/*
 * Draws a text field's decoration: a transparent box at least minHeight tall that holds the inner
 * field and, while the text is empty, placeholder text styled by the captured fields. invoke takes
 * the inner field composable and must call it exactly once so the editable text appears. The value
 * is captured at construction, so a new instance is needed for each change of text.
 */
package app.countries

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/** Decoration box that shows [placeholder] while the field is empty, followed by the field itself. */
class OutlinedTextFieldDecorator(
    val minHeight: Dp,
    val contentAlignment: Alignment,
    val textValue: TextFieldValue,
    val fontSize: Int,
    val placeholder: String,
    val placeholderColor: Color,
    val fontWeight: FontWeight,
    val textAlign: TextAlign,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Width gets no minimum, since it is Dp.Unspecified, while height is at least minHeight.
        // wrapContentHeight lets the content keep its own height within the incoming constraints.
        val modifier = Modifier.wrapContentHeight().defaultMinSize(
            Dp.Unspecified,
            minHeight,
        ).background(Color.Transparent, RectangleShape)
        Box(modifier = modifier, contentAlignment = contentAlignment) {
            // Only an empty string shows the placeholder; a single space hides it.
            if (textValue.text.isEmpty()) {
                Text(
                    text = placeholder,
                    color = placeholderColor,
                    fontSize = fontSize.sp,
                    fontWeight = fontWeight,
                    textAlign = textAlign,
                )
            }
            // The inner field comes after the placeholder, so the Box stacks it on top, and
            // contentAlignment aligns both.
            innerTextField()
        }
    }
}
