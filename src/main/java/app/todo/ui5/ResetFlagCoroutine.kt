/*
 * Clears the finished flag only when both given flags are true; otherwise it leaves the flag
 * unchanged.
 */
package app.todo.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun resetFlagCoroutine(colorState: State<Boolean>, scaleAnim: State<Boolean>, finishedFlag: MutableState<Boolean>) {
    if (colorState.value && scaleAnim.value) {
        finishedFlag.value = false
    }
}
