/*
 * Hides the controls ten seconds after being run, but only if they were showing.
 */
package app.videopreview

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ControlsAutoHide(private val showControls: MutableState<Boolean>) {
    suspend fun run() {
        if (showControls.value) {
            delay(10_000)
            showControls.value = false
        }
    }
}
