/*
 * Kinds 0, 2 and 5 ignore the argument. Kinds 1 and 4 store it only if it passes a filter, and all
 * other kinds store it unchecked.
 */
package app.blocker.edit2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// Shared callback for several state updates; kind selects which update is performed.
class ValueSetter(
    val kind: Int,
    val state: MutableState<Any?>
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> state.value = false
            // A value longer than 100 characters is dropped and the previous state is kept.
            1 -> (p1 as TextFieldValue)
                .takeIf { it.text.length <= 100 }?.let { state.value = it }
            2 -> state.value = TextFieldValue("")
            3 -> state.value = p1 as TextFieldValue
            // Any text containing a newline is rejected whole.
            4 -> (p1 as TextFieldValue)
                .takeIf { !it.text.contains('\n') }?.let { state.value = it }
            5 -> state.value = true
            else -> state.value = p1 as TextFieldValue
        }
    }
}
