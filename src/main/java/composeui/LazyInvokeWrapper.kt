/*
 * LazyInvokeWrapper holds one target and runs one of four zero-argument callbacks chosen by kind,
 * casting target to the type that branch expects. A target of another type fails with a cast
 * exception.
 */
package composeui

import S.q1_2

import android.os.Trace

import c0.k0_2

import kotlin.jvm.internal.Lambda

// Several zero-argument callbacks share this class; kind selects which one runs.
class LazyInvokeWrapper(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Returns a new u0.b_2 built from the a field of the state's current value.
            0 -> {
                val state = target as k0_2<*>
                val offset = (state.value as u0.b_2).a
                u0.b_2(offset)
            }
            1 -> {
                val model = target as q1_2
                val text = model.b_4
                // A null result makes the comparison text == null.
                val result = model.a_5.value as Y0.G_2?
                val layoutResult = result?.a?.a
                text == layoutResult
            }
            2 -> {
                val node = target as W0.b_2
                // g is cleared before node.a runs, and finally closes the trace section even if
                // node.a throws.
                node.g = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    node.a()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            else -> {
                val producer = (target as k2.e_2).d
                val path = producer.invoke() as pj.B_2
                // A result of -1 counts as not absolute and throws before the path is used.
                if (qj.c_2.a(path) == -1) {
                    val message = "OkioStorage requires absolute paths, but did not get an absolute path from producePath = " +
                        producer + ", instead got " + path
                    throw IllegalStateException(message)
                }
                pj.B_2.a_2.a(path.a.v(), true)
            }
        }
    }
}
