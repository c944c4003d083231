@file:JvmMultifileClass
@file:JvmName("AIChatTopBarKt")

package aichat.bars

import androidx.compose.runtime.MutableState

fun setFlagState(state: MutableState<Boolean>, newValue: Boolean) {
    state.value = newValue
}

/** The same write as [setFlagState], under the name the Java click handlers call. */
fun setFlag(state: MutableState<Boolean>, newValue: Boolean) = setFlagState(state, newValue)
