package app.ui.state

import androidx.compose.runtime.MutableState

/** A tap on a menu section's header icon: opens or closes the section. */
class MenuClickAction(private val index: Int, private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
