/*
 * Kinds 0 and 2 reject newlines, kind 1 also caps the length, kind 3 stores a TextLayoutResult,
 * and any other kind sets the state to true.
 */
package app.projects.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// Shared body of several text input callbacks; kind picks the callback.
class TextFieldChangeLambda(
    val kind: Int,
    val state: MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val v = p as TextFieldValue
                if ("\n" !in v.annotatedString.text) state.value = v
            }
            1 -> {
                val v = p as TextFieldValue
                val t = v.annotatedString
                // Accepts at most 7 characters: "abcdefg" is stored, while "abcdefgh" is dropped
                // and the field keeps its previous value.
                if ("\n" !in t.text && t.text.length <= 7) state.value = v
            }
            2 -> {
                val v = p as TextFieldValue
                if ("\n" !in v.annotatedString.text) state.value = v
            }
            3 -> state.value = p as androidx.compose.ui.text.TextLayoutResult
            else -> state.value = true
        }
    }
}
