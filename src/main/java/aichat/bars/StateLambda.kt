/*
 * Writes a callback argument into a single MutableState, chosen by mode: 0 stores a
 * TextFieldValue, 1 stores whether a FocusState is focused, and any other mode checks that the
 * argument is an Offset, then ignores it and flips the Boolean already held.
 */
package aichat.bars

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue

class StateLambda(
    private val mode: Int,
    private val state: MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val result = p1
        when (mode) {
            0 -> {
                state.value = result as TextFieldValue
                return
            }
            1 -> {
                result as FocusState
                state.value = result.isFocused
                return
            }
            else -> {
                result as Offset
                state.value = !(state.value as Boolean)
                return
            }
        }
    }
}
