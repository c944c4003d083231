/*
 * Writes callback input into a shared MutableState by kind: focus changes go through
 * FocusStateUpdater, text edits are stored with or without a newline filter, and a measured size
 * becomes a Dp height.
 */
package app.projects.dialog

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.focus.FocusStateUpdater

// Shared body of several state-updating callbacks; kind picks the callback.
class MultiStateSetterLambda(
    val kind: Int,
    val state: MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> FocusStateUpdater.update(p as FocusState, "focusState", state)
            1 -> {
                val v = p as TextFieldValue
                if ("\n" !in v.annotatedString.text) state.value = v
            }
            // Stores the measured height as a Dp value
            2 -> state.value = Dp((p as IntSize).height / Resources.getSystem().displayMetrics.density)
            3 -> state.value = p as TextFieldValue
            else -> state.value = p as TextFieldValue
        }
    }
}
