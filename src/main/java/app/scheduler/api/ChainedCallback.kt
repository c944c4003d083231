/*
 * Runs one of three single-argument actions picked by kind, and awaitResult registers it as a
 * cancellation handler. Kind 0 stops a worker and cancels its future. Kind 1 pushes the value to a
 * state sink and then to an optional listener. Any other kind calls two functions in turn with the
 * same value.
 */
package app.scheduler.api

import androidx.work.ListenableWorker
import concurrent.ListenableResult
import listeners.ValueListener
import state.StateSink

class ChainedCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Unit>, kotlin.jvm.internal.o_2(1) {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                // Stops the worker with the given reason and cancels its future.
                val error = obj as Throwable?
                if (error is WorkerStopException) {
                    (first as ListenableWorker).stop(error.reason)
                }
                val future = second as ListenableResult
                // Passing false cancels the future without interrupting a running task.
                future.cancel(false)
            }
            1 -> {
                (first as StateSink).push(obj)
                (second as ValueListener?)?.onValue(obj)
            }
            else -> {
                (first as (Any?) -> Any?)(obj)
                (second as (Any?) -> Any?)(obj)
            }
        }
    }
}
