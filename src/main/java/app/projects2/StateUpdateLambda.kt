/*
 * Writes into one MutableState from UI callbacks, chosen by kind: a text value, a focus change, a
 * text value capped at 200 characters, or true on any offset. Every kind outside 0 to 2 takes the
 * last branch.
 */
package app.projects2

import app.focus.FocusStateUpdater
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue as D_2
import androidx.compose.ui.focus.FocusState
class StateUpdateLambda(
    @JvmField val kind: Int,
    @JvmField val state: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val value = p1 as D_2
            state.value = value
            Unit
        }

        1 -> {
            FocusStateUpdater.update(p1 as FocusState, "focusState", state)
            Unit
        }

        2 -> {
            val newValue = p1 as D_2
            // Accept the new text only up to 200 characters
            if (newValue.text.length <= 200) {
                state.value = newValue
            }
            Unit
        }

        else -> {
            p1 as Offset
            state.value = true
            Unit
        }
    }
}
