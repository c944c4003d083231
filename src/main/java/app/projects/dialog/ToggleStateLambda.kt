/*
 * Updates one MutableState from text edits, focus changes or a toggle by kind; kinds 0 and 2 drop
 * any value containing a newline, while any kind above 3 stores every TextFieldValue as given.
 */
package app.projects.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import app.focus.FocusStateUpdater

// Shared body of several state-updating callbacks; kind picks the callback.
class ToggleStateLambda(
    val kind: Int,
    val state: MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val v = p as TextFieldValue
                if ("\n" !in v.annotatedString.text) state.value = v
            }
            1 -> FocusStateUpdater.update(p as FocusState, "focusState", state)
            2 -> {
                val v = p as TextFieldValue
                if ("\n" !in v.annotatedString.text) state.value = v
            }
            // Flips the stored Boolean, so two calls restore the original value; a non-Boolean
            // value makes the cast fail.
            3 -> state.value = !(state.value as Boolean)
            else -> state.value = p as TextFieldValue
        }
    }
}
