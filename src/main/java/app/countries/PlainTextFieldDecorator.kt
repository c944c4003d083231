/*
 * Draws a text field's decoration: a transparent box that holds the inner field and, while the
 * captured text is empty, a placeholder in the captured color, weight and alignment. Single-line
 * fields stretch to full width and multi-line fields wrap their content. The placeholder size is
 * fixed at 15 passed through rideFCustomScale rather than taken from a field.
 */
package app.countries

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import app.theme.rideFCustomScale

/** Decoration box that shows [placeholder] while the field is empty, followed by the field itself. */
class PlainTextFieldDecorator(
    val singleLine: Boolean,
    val contentAlignment: Alignment,
    val textValue: TextFieldValue,
    val placeholder: String,
    val placeholderColor: Color,
    val fontWeight: FontWeight,
    val textAlign: TextAlign,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Single-line fields take the full incoming width; otherwise the box measures to its
        // content.
        val base: Modifier = if (singleLine) {
            Modifier.fillMaxWidth()
        } else {
            Modifier.wrapContentSize()
        }
        Box(modifier = base.background(Color.Transparent, RectangleShape), contentAlignment = contentAlignment) {
            if (textValue.text.isEmpty()) {
                // The placeholder sits under the inner field in the Box and is absent as soon as
                // any character is typed.
                Text(
                    text = placeholder,
                    color = placeholderColor,
                    fontSize = 15.rideFCustomScale(),
                    fontWeight = fontWeight,
                    textAlign = textAlign,
                )
            }
            // The inner field must be called here, or the editable text is never composed.
            innerTextField()
        }
    }
}
