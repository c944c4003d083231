/*
 * Setter callbacks for an untyped MutableState, chosen by kind. Kind 0 stores a TextLayoutResult
 * as it is; every other kind stores a TextFieldValue only when its text has no line break. The
 * caller must read the state back as the matching type.
 */
package app.countries

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue

public final class SetFilteredStateLambda(private val kind: Int, private val state: MutableState<Any?>) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val initialValue = p1 as TextLayoutResult
                state.value = initialValue
            }
            1 -> {
                val initialValue = p1 as TextFieldValue
                // Single-line input: values containing a line break are ignored
                if (!initialValue.text.contains('\n')) {
                    state.value = initialValue
                }
            }
            else -> {
                // Same check as kind 1, so any kind other than 0 or 1 behaves exactly like 1; a
                // value such as "ab\n" is dropped and the state keeps its earlier "ab".
                val initialValue = p1 as TextFieldValue
                if (!initialValue.text.contains('\n')) {
                    state.value = initialValue
                }
            }
        }
        return Unit
    }
}
