package util

import androidx.compose.runtime.MutableState

/** Whether a state holding a flag is on; any other value counts as off. */
fun isToggled(state: MutableState<*>): Boolean = state.value == true
