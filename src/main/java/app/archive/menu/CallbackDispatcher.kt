package app.archive.menu

import android.os.CancellationSignal

/**
 * Single-argument callback shared by several callers; [kind] selects which
 * callback runs and how [target] is read.
 */
class CallbackDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The lookup result is discarded and null is returned; an out-of-range index
                // throws IndexOutOfBoundsException.
                val index = (arg as Number).toInt()
                (target as List<*>)[index]
                return null
            }
            1 -> {
                // Cancels only when a non-null Throwable arrives; a null argument leaves the
                // signal untouched.
                if ((arg as Throwable?) != null) {
                    (target as CancellationSignal).cancel()
                }
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as c0.k0_2<W.w_2>).value = arg as W.w_2
                return Unit
            }
            3 -> {
                val coordinates = arg as L0.s_2?
                val manager = target as W.i0_2
                manager.k = coordinates
                // k is stored even when the refresh is skipped; the refresh needs i true and e()
                // non-null.
                if ((manager.i.value as Boolean) && manager.e() != null) {
                    val offset: u0.b_2? = if (coordinates != null) {
                        u0.b_2(coordinates.F(0L))
                    } else {
                        null
                    }
                    // Only refresh when the position actually moved
                    if (manager.j != offset) {
                        manager.j = offset
                        manager.o()
                        manager.q()
                    }
                }
                return Unit
            }
            else -> {
                // Kinds 4 and above all land here; the event is handed to the owner's executor f.
                val event = arg as R1.c_2
                val owner = target as Y1.c_2
                val executor = owner.f
                executor.execute(G4.h_2(2, owner, event))
                return Unit
            }
        }
    }
}
