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
                (target as androidx.compose.runtime.MutableState<Any?>).value = arg
                return Unit
            }
            // The library callbacks merged here under kinds 3 and above (a selection manager's
            // layout update, an executor hand-off) have no caller in the app.
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}
