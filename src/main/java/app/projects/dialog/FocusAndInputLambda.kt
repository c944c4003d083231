/*
 * Routes focus changes and text edits into one MutableState by kind: kinds 0 to 3 and 6 pass the
 * FocusState to FocusStateUpdater under the key "focusState", kinds 4 and 5 store a
 * TextFieldValue, and any other kind sets the state to true.
 */
package app.projects.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import app.focus.FocusStateUpdater

// Shared body of several focus and text input callbacks; kind picks the callback.
class FocusAndInputLambda(
    val kind: Int,
    val state: MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> FocusStateUpdater.update(p as FocusState, "focusState", state)
            1 -> FocusStateUpdater.update(p as FocusState, "focusState", state)
            2 -> FocusStateUpdater.update(p as FocusState, "focusState", state)
            3 -> FocusStateUpdater.update(p as FocusState, "focusState", state)
            4 -> {
                val v = p as TextFieldValue
                // A value whose text contains "\n" is dropped and the previous value stays, so the
                // field never holds more than one line.
                if ("\n" !in v.annotatedString.text) state.value = v
            }
            5 -> {
                val v = p as TextFieldValue
                if ("\n" !in v.annotatedString.text) state.value = v
            }
            6 -> FocusStateUpdater.update(p as FocusState, "focusState", state)
            else -> state.value = true
        }
    }
}
