package app.focusstate

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/** Stores whether a focus change left the field focused; [name] names the parameter that must not be null. */
object FocusStates {
    fun store(focusState: FocusState?, name: String, state: MutableState<Any?>) {
        requireNotNull(focusState) { name }
        state.value = focusState.isFocused
    }
}
