/*
 * Waits 50 ms, then sets the flag back to false.
 */
package app.blocker.ui5

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetFlagAfterDelay(flag: MutableState<Boolean>) {
    delay(50L)
    flag.value = false
}
