package helpers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/** The focus helpers of the input fields. */
object ClickableHelper {
    /** A field's focus change: [state] then holds whether the field has focus ([name] names the argument). */
    @JvmStatic
    fun onFocusChanged(focusState: FocusState, name: String, state: MutableState<Any?>) {
        state.value = focusState.isFocused
    }
}
