package app.todo.view

import androidx.compose.runtime.MutableState as k0_2
import kotlinx.coroutines.delay

/** When [flagState] is `true`, waits 50 ms and then sets it to `false`.
 *
 * @param flagState flag that is checked and then cleared. */
class ActiveItemsDelayedHideJob(
    private val flagState: k0_2<Boolean>,
) {
    suspend fun run() {
        if (flagState.value) {
            // The flag is not rechecked after the wait, so it is cleared 50 ms later regardless of
            // changes in between.
            delay(50L)
            flagState.value = false
        }
    }
}
