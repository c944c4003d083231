/*
 * Implements a one-argument function whose action is chosen by the kind fixed at construction.
 * Each call casts the stored target and the argument to the types that kind expects, then
 * dispatches. A value of the wrong type throws ClassCastException.
 */
package app.callbacks2

import Oi.h_2
import c0.k0_2
import com.google.firebase.ai.type.Content
import t0.G_2
import C.z_2
import v0.A_2
import kotlin.jvm.internal.Ref
import lj.t_2

class ActionLambda(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                z_2.m(
                    p1 as G_2,
                    "focusState",
                    target as k0_2<Any?>,
                )
                Unit
            }

            // Kind 1 is the only branch that returns the target call's result instead of Unit. The
            // Int? cast lets a null argument through.
            1 -> (target as h_2.b).f(p1 as Int?)

            2 -> {
                target as t_2
                (p1 as A_2).apply {
                    e(target.L.c())
                    i(target.L.c())
                    k((target.L.d.e() as Number).toFloat())
                    b((target.L.e.e() as Number).toFloat())
                }
                Unit
            }

            else -> {
                // Every kind other than 0, 1 or 2 lands here. The ref's element must hold a
                // String, or the cast throws.
                val text = target as Ref.ObjectRef<*>
                (p1 as Content.Builder).addText(text.element as String)
                Unit
            }
        }
    }

}
