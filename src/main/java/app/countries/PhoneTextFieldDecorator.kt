/*
 * Packages a phone field's decoration box as a reusable composable function object. It is built
 * with the current value and the placeholder styling and passed to a text field as its decoration
 * box. The field then calls invoke with its inner editable text. The placeholder appears only
 * while the value's text is empty, and the inner field is drawn over it in the same aligned box.
 */
package app.countries

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

/**
 * The width argument is applied as the box's minimum height.
 */
class PhoneTextFieldDecorator(
    private val width: Dp,
    private val alignment: Alignment,
    private val value: TextFieldValue,
    private val placeholder: String,
    private val fontWeight: FontWeight?,
    private val color: Color,
    private val textAlign: TextAlign
) :
    @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .defaultMinSize(minHeight = width)
                .background(Color.Transparent, RectangleShape),
            contentAlignment = alignment
        ) {
            // Placeholder
            if (value.text.isEmpty()) {
                PhoneNumberPlaceholder(
                    text = placeholder,
                    fontSize = 18,
                    fontWeight = fontWeight,
                    color = color,
                    textAlign = textAlign
                )
            }
            // Called last so the editable text draws above the placeholder; it must be invoked for
            // input to show.
            innerTextField()
        }
    }
}
