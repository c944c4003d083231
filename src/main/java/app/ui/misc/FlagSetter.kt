package app.ui.misc

import androidx.compose.runtime.MutableState

/** Sets a boolean UI flag, as the speech permission callback does for the listening state. */
internal fun setFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

/** Reads a boolean UI flag. */
internal fun getFlag(flag: MutableState<Boolean>): Boolean = flag.value
