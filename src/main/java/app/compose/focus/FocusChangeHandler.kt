/*
 * Focus-change callback whose input must be a FocusState, with behaviour chosen by kind. Kind 0
 * copies isFocused into targetState and resets resultState to false on every change. Every other
 * kind stores the targetState holder itself into resultState when focus is gained, and leaves
 * resultState unchanged when focus is lost.
 */
package app.compose.focus

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(
    val targetState: MutableState<Any?>,
    val resultState: MutableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Unit>
{
    override operator fun invoke(input: Any?) {
        when (kind) {
            0 ->
            {
                val focusState = input as FocusState
                targetState.value = focusState.isFocused
                resultState.value = false
                return
            }
            1 ->
            {
                val focusState = input as FocusState
                if (focusState.isFocused) {
                    resultState.value = targetState
                }
                return
            }
            else ->
            {
                val focusState = input as FocusState
                if (focusState.isFocused) {
                    resultState.value = targetState
                }
                return
            }
        }
    }
}
