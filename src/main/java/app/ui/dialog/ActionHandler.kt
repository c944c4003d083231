/*
 * Serves as one of two callbacks, chosen by kind. Kind 0 launches a focus request on the given
 * scope. Any other kind reads the argument as an IntSize and writes its height, in dp, into a
 * state. The untyped first and second must match the kind, or the casts throw.
 */
package app.ui.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionHandler(private val kind: Int, private val first: Any, private val second: Any) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Keyboard action: hands focus on from a coroutine
                val scope = first as CoroutineScope
                val requester = second as FocusRequester
                scope.launch { requester.requestFocus() }
            }
            else -> {
                // Size change: stores the measured height in dp
                val density = first as Density
                @Suppress("UNCHECKED_CAST")
                val heightState = second as MutableState<Dp>
                // With density 2, a height of 300 px is stored as 150.dp.
                heightState.value = with(density) { (arg as IntSize).height.toDp() }
            }
        }
    }
}
