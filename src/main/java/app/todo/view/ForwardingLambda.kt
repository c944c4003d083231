package app.todo.view

import androidx.compose.ui.layout.LayoutCoordinates
import android.app.Activity
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.input.TextFieldValue as D_2

/** Callback that runs one of several operations against the dependency captured in [target],
 *  chosen by [kind]. The runtime type of [target] depends on [kind].
 *
 *  @property target dependency captured at construction.
 *  @property kind selects the operation; see the list below.
 *
 *  Operations ([kind] → input → target → action):
 *  - `0` → [LayoutCoordinates] → [MutableIntState] → stores the low 32 bits of the packed value.
 *  - `1` → [String] → function → passes the text wrapped in a [D_2] to it.
 *  - any other value → [Throwable] or null → [Activity] → finishes the activity; the error is ignored. */
class ForwardingLambda(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The casts throw ClassCastException when the input or target type does not match the chosen
     * kind.
     */
    override fun invoke(p1: Any?): Any =
        when (kind) {
            // The mask keeps only the low 32 bits. For example, a packed 0x0000000700000002 stores
            // 2.
            0 -> (p1 as LayoutCoordinates).size.let {
                (target as MutableIntState).intValue = it.height
            }

            1 -> (p1 as String).let {
                (target as Function1<Any?, Any?>)(D_2(it))
                // The forwarded function's result is discarded, so this kind always yields Unit.
                Unit
            }
            // The activity is finished for any Throwable, and the error's type and message are not
            // read.
            else -> (p1 as Throwable?).let { (target as Activity).finish() }
        }
}
