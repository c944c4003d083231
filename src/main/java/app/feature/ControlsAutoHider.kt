/*
 * Waits ten seconds and then hides the controls, but only if they were visible when the call
 * started.
 */
package app.feature

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun hideControlsAfterDelay(controlsVisible: MutableState<Boolean>) {
    if (controlsVisible.value) {
        delay(10000)
        controlsVisible.value = false
    }
}
