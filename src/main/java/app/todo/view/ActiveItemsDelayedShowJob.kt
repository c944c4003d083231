package app.todo.view

import androidx.compose.runtime.MutableState as k0_2
import kotlinx.coroutines.delay

/** When [visibleState] is `true`, waits 50 ms and then sets [pendingState] to `true`.
 *
 * @param visibleState flag checked before waiting.
 * @param pendingState flag set to `true` after the wait. */
class ActiveItemsDelayedShowJob(
    private val visibleState: k0_2<Boolean>,
    private val pendingState: k0_2<Boolean>,
) {
    suspend fun run() {
        // The flag is checked only before the delay. If it turns false during the 50 ms,
        // pendingState is still set to true.
        if (visibleState.value) {
            delay(50L)
            pendingState.value = true
        }
    }
}
