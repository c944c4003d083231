/*
 * Routes single-value UI events into one MutableState: kind decides whether the argument is a text
 * field value, a file, a focus state or a layout size, and invoke writes the result into state.
 * Kinds 0 and 2 store any text, kinds 1 and 3 drop edits containing a newline, and any kind above
 * 5 stores a measured height.
 */
package app.blocking.list

import androidx.compose.ui.focus.FocusState
import app.focusstate.FocusStates
import kotlin.jvm.functions.Function1
import kotlin.Unit
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue as InputValue
import java.lang.Float as FloatUtils
import androidx.compose.ui.unit.IntSize
import java.io.File

class CompositeGenerator(
    // Selects which of the callbacks below this instance runs.
    @JvmField val kind: Int,
    @JvmField val state: MutableState<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val value = o as InputValue
                state.value = value
                Unit
            }

            1 -> {
                val value = o as InputValue
                // Single-line input: ignore edits that contain a line break.
                if (!value.text.contains('\n')) {
                    state.value = value
                }
                Unit
            }

            2 -> {
                val value = o as InputValue
                state.value = value
                Unit
            }

            3 -> {
                val value = o as InputValue
                // This follows the same rule as kind 1: a rejected edit leaves the previous value
                // in state.
                if (!value.text.contains('\n')) {
                    state.value = value
                }
                Unit
            }

            4 -> {
                // A null argument is accepted and clears the stored file.
                state.value = o as File?
                Unit
            }

            5 -> {
                FocusStates.store(o as FocusState?, "focusState", state)
                Unit
            }

            else -> {
                // Lower 32 bits of the packed size.
                val height = (o as IntSize).height.toFloat()
                // The height is stored as a boxed Float, so readers must cast to Float. A size of
                // 300 by 120, for example, stores 120.0.
                val value = FloatUtils(height)
                state.value = value
                Unit
            }
        }
    }
}
