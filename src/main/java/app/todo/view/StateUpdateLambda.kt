package app.todo.view

import androidx.compose.runtime.MutableState
import d1.D_2
import helpers.ClickableHelper

/**
 * caseIndex picks the branch. Cases 1 and 2 behave the same and store the incoming value as it is.
 */
class StateUpdateLambda(val caseIndex: Int, val captured: MutableState<Any?>) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (caseIndex) {
            0 -> {
                val it = value as Throwable
                // Any failure sets the state to true, and the Throwable is never read.
                captured.value = true
            }
            1 -> {
                val it = value as D_2
                captured.value = it
            }
            2 -> {
                val it = value as D_2
                captured.value = it
            }
            3 -> {
                val it = value as x0.d_2
                val colorStop = v0.s_2(v0.s_2.c(v0.s_2.b, 0.3f))
                // The state must hold a v0.s_2 when this case runs, or the cast throws.
                val color = (captured.value as v0.s_2).a
                // Gradient from the translucent stop to the stored color over the height (low 32 bits of the size)
                N4.c_2.l(
                    it,
                    v0.n_2.a_2.b(listOf(colorStop, v0.s_2(color)), 0.0f,
                        Float.fromBits((it.w() and 0xffffffffL).toInt()), 8),
                    0L, 0L, 0.0f, null, 126
                )
            }
            else -> {
                ClickableHelper.onFocusChanged(value as t0.G_2, "focusState", captured)
            }
        }
        return Unit
    }
}
