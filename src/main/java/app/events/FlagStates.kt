package app.events

import androidx.compose.runtime.MutableState

/** Sets a remembered boolean flag, e.g. a dialog's visibility. */
fun setFlagState(state: MutableState<Boolean>, newValue: Boolean) {
    state.value = newValue
}
