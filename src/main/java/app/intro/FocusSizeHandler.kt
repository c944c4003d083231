/*
 * Handles two Compose callbacks that share two states. Any non-zero mode takes a FocusState and
 * sets highlightState to true on focus, never back to false. Mode 0 takes an IntSize and stores
 * its height in progressState, but only once highlightState is true.
 */
package app.intro

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class FocusSizeHandler(
    val progressState: MutableState<Any?>,
    val highlightState: MutableState<Any?>,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val newSize = p1 as IntSize
                if (highlightState.value as Boolean) {
                    // The pixel height is used unchanged as a Dp value, so 120 px becomes 120.dp.
                    val selectionHandleRadius = newSize.height.toFloat()
                    val scaleFactor = Dp(selectionHandleRadius)
                    progressState.value = scaleFactor
                }
                return Unit
            }
            else -> {
                val focusState = p1 as FocusState
                if (focusState.isFocused) {
                    highlightState.value = true
                }
                return Unit
            }
        }
    }
}
