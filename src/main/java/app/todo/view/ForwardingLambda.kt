package app.todo.view

import L0.s_2
import Q3.y_2
import T3.k_2
import android.app.Activity
import c0.i0_2
import androidx.compose.ui.text.input.TextFieldValue as D_2
import ij.j_2
import jj.d_2
import si.r_2

/** Callback that runs one of several operations against the dependency captured in [target],
 *  chosen by [kind]. The runtime type of [target] depends on [kind].
 *
 *  @property target dependency captured at construction.
 *  @property kind selects the operation; see the list below.
 *
 *  Operations ([kind] → input → target → action):
 *  - `0` → [s_2] → [i0_2] → stores the low 32 bits of the packed value.
 *  - `1` → [String] → function → passes the text wrapped in a [D_2] to it.
 *  - `2` → [Throwable] → [Activity] → finishes the activity; the error is ignored.
 *  - `3` → [y_2] destination → [k_2] → returns `true` when the destination's key is not in
 *    the target's map.
 *  - any other value → [j_2] node → [d_2] → hands the node to the target together with `k0` of
 *    the target's `a` collection. */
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
            0 -> (p1 as s_2).a().let {
                (target as i0_2).f((it and 0xFFFFFFFFL).toInt())
            }

            1 -> (p1 as String).let {
                (target as Function1<Any?, Any?>)(D_2(it))
                // The forwarded function's result is discarded, so this kind always yields Unit.
                Unit
            }
            // The activity is finished for any Throwable, and the error's type and message are not
            // read.
            2 -> (p1 as Throwable).let { (target as Activity).finish() }
            // The result is true only when the destination's key is absent from the target's map.
            3 -> (p1 as y_2).let { !(target as k_2).l.containsKey(it.b.d) }
            else -> (p1 as j_2).let {
                val sink = target as d_2
                sink.V(it, r_2.k0(sink.a))
                Unit
            }
        }
}
