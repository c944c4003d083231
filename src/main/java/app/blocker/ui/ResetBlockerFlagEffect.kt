package app.blocker.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Clears the flag after a short delay.
internal fun resetFlagAfterDelay(flag: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    delay(50L)
    flag.value = false
}
