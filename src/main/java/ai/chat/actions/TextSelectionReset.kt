/*
 * Focuses the text field and places the caret at the end of its text.
 */
package ai.chat.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextSelectionReset(
    private val focusRequester: FocusRequester,
    private val state: MutableState<TextFieldValue>
) {
    fun execute() {
        focusRequester.requestFocus()
        state.value = state.value.let {
            // The selection collapses at the text length. For example, text of 5 characters gives
            // TextRange(5, 5).
            val textLength = it.annotatedString.text.length
            it.copy(selection = TextRange(textLength, textLength))
        }
    }
}
