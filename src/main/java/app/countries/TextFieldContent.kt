/*
 * Draws a text field's decoration: a transparent box with no size modifiers, so it measures to its
 * content, holding the inner field and, while the captured text is empty, a placeholder. The
 * placeholder size is the fontSize field passed through rideFCustomScale, with color, weight and
 * alignment taken from the other fields.
 */
package app.countries

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
class TextFieldContent(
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
        // Without size modifiers the Box is as large as its largest child, whether that is the
        // placeholder or the inner field.
        Box(modifier = Modifier.background(Color.Transparent, RectangleShape), contentAlignment = contentAlignment) {
            // Only an empty string shows the placeholder; whitespace counts as text.
            if (textValue.text.isEmpty()) {
                Text(
                    text = placeholder,
                    color = placeholderColor,
                    fontSize = fontSize.rideFCustomScale(),
                    fontWeight = fontWeight,
                    textAlign = textAlign,
                )
            }
            // The inner field is composed last, so it draws above the placeholder.
            innerTextField()
        }
    }
}
