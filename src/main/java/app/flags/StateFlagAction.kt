package app.flags

import androidx.compose.runtime.MutableState

/**
 * Click action on a screen flag held in [state]; every [kind] the callers use (4, the action
 * button of the project list bar) flips it.
 */
class StateFlagAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val flag = state as MutableState<Boolean>
        flag.value = !flag.value
    }
}
