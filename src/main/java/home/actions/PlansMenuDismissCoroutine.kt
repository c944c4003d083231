package home.actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the menu visible after its first composition so the enter animation runs.
 */
class PlansMenuDismissCoroutine(private val visible: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
       // This only ever sets the flag to true. Nothing here hides the menu again.
       visible.value = true
  }
}
