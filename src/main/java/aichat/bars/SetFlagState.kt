@file:JvmName("AIChatTopBarKt")

package aichat.bars

import androidx.compose.runtime.MutableState

fun setFlagState(state: MutableState<Boolean>, newValue: Boolean) {
    state.value = newValue
}
