package app.focus

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** A field of a screen that can hold the focus. */
class FocusTarget(val name: String = "")

/**
 * Which field of a screen holds the focus: a field asks for it when it gains focus and frees it
 * when it loses it. Freeing a target that no longer holds the focus changes nothing.
 */
class FocusRequesterHolder {
    var focused: FocusTarget? by mutableStateOf(null)
        private set

    fun requestFocus(target: FocusTarget) {
        focused = target
    }

    fun freeFocus(target: FocusTarget) {
        if (focused === target) focused = null
    }
}
