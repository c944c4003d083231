package app.focus

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * onFocusChanged handler shared by the text fields: stores whether the field has focus.
 */
object FocusStateUpdater {
    fun update(focusState: FocusState, name: String, state: MutableState<Any?>) {
        state.value = focusState.isFocused
    }
}
