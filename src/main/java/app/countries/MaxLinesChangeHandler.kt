/*
 * Wraps a text-change callback and forwards an edit only if its text, split on newline characters,
 * has at most maxLines lines.
 */
package app.countries

import androidx.compose.ui.text.input.TextFieldValue

class MaxLinesChangeHandler(
    private val maxLines: Int,
    private val onValueChange: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        // Count lines
        val lineCount = newValue.text.split('\n').size
        if (lineCount <= maxLines) {
            onValueChange(newValue)
        }
    }
}
