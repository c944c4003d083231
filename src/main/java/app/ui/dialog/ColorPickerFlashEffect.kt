/*
 * Sets the given flag to true for 100 milliseconds, then back to false.
 */
package app.ui.dialog

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ColorPickerFlashEffect(
    animationControl: MutableState<Boolean>
) {
    animationControl.value = true
    delay(100)
    animationControl.value = false
}
