/*
 * When run while the showcase is visible, it waits 2000 ms, resets the list state to 0, then hides
 * the showcase; if already hidden, it does nothing.
 */
package app.home2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowcaseDismissEffect(
    private val showcaseVisible: MutableState<Boolean>,
    private val listState: MutableIntState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (showcaseVisible.value) {
            delay(2000L)
            listState.intValue = 0
            showcaseVisible.value = false
        }
    }
}
