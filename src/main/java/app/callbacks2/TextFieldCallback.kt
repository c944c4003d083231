/*
 * Writes text-field events into one shared MutableState, with kind choosing how. Kind 3 stores
 * every TextFieldValue. Kind 0 and any kind outside 1–4 store one only when its text has no
 * newline. Kinds 1, 2 and 4 store the focus flag as a Boolean.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue as D_2
import androidx.compose.ui.focus.FocusState

class TextFieldCallback(private val kind: Int, private val state: MutableState<Any?>) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val newState = p1 as D_2
                // A rejected value such as text "ab\n" leaves the stored value unchanged, so the
                // field stays single-line.
                if (!newState.text.contains('\n')) {
                    state.value = newState
                }
            }

            // Because state is MutableState<Any?>, it may hold a Boolean here or a TextFieldValue
            // in other kinds. A mismatched kind stores the other type without error.
            1 -> state.value = (
                p1 as FocusState
            ).isFocused

            2 -> state.value = (
                p1 as FocusState
            ).isFocused

            3 -> {
                state.value = p1 as D_2
            }

            4 -> {
                state.value = (
                    p1 as FocusState
                ).isFocused
            }

            else -> {
                val newState = p1 as D_2
                // With ignoreCase false this matches kind 0's Char check.
                if (!newState.text.contains("\n", false)) {
                    state.value = newState
                }
            }
        }
        return Unit
    }


}
