/*
 * Setter callbacks for an untyped MutableState, with more kinds than SetFilteredStateLambda. Kind
 * 0 stores a TextLayoutResult and kinds 3 and 5 store a TextFieldValue only when it has no line
 * break. Kind 4 hands a FocusState to FocusStateUpdater, and every other kind stores a
 * TextFieldValue as it is.
 */
package app.countries

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import app.focus.FocusStateUpdater

public final class SetStateLambda(private val kind: Int, private val state: MutableState<Any?>) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> state.value = p1 as TextLayoutResult
            1 -> state.value = p1 as TextFieldValue
            2 -> state.value = p1 as TextFieldValue
            3 -> {
                val initialValue = p1 as TextFieldValue
                // Single-line input: values containing a line break are ignored
                if (!initialValue.text.contains('\n')) {
                    state.value = initialValue
                }
            }
            // Passes the focus state, the label focusState and the state on; FocusStateUpdater
            // decides how the state changes.
            4 -> FocusStateUpdater.update(p1 as FocusState, "focusState", state)
            5 -> {
                val initialValue = p1 as TextFieldValue
                if (!initialValue.text.contains('\n')) {
                    state.value = initialValue
                }
            }
            // Kind 6, like kinds 1 and 2 and any value not matched above, takes the unfiltered
            // path, so multi-line text is stored unchanged.
            6 -> state.value = p1 as TextFieldValue
            else -> state.value = p1 as TextFieldValue
        }
        return Unit
    }
}
