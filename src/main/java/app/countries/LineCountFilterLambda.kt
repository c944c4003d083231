package app.countries

import androidx.compose.ui.text.input.TextFieldValue as D_2

/**
 * Passes a new text value on to [action] only while it has at most [maxLines] lines.
 */
class LineCountFilterLambda(val maxLines: Int, val action: Function1<D_2, *>) : Function1<D_2, Unit> {
    override fun invoke(value: D_2) {
        // Empty text counts as one line, and "a\nb\n" counts as three.
        val lineCount = value.text.split('\n').size
        // A value with more lines is dropped, not passed on.
        if (lineCount <= maxLines) {
            action.invoke(value)
        }
    }
}
