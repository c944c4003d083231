/*
 * Hides visible controls after ten seconds, and returns at once if they are already hidden.
 */
package app.videopreview

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun HideControlsDelayCoroutine(controlsVisible: MutableState<Boolean>) {
    if (controlsVisible.value) {
        delay(10000)
        controlsVisible.value = false
    }
}
