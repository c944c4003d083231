/*
 * A one-argument function whose behaviour `kind` selects, applied to a fixed `target`. It can
 * store a frame time, dispatch a queued event on the dispatcher's executor, record a change, or
 * wrap a throwable in a new one built by reflection. `kind` 2 always throws.
 */
package app.compose.animation

import android.content.Context
import dispatch.DispatchRunnable
import dispatch.EventDispatcher
import events.QueuedEvent
import runtime.ChangeRecorder

import java.lang.reflect.Constructor
import java.util.concurrent.Executor

class SwitchLambda(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Any `Number` is accepted and converted to `Long` before it is stored on the
                // target state.
                val longValue = (value as Number).toLong()
                (target as SeekableTransitionState<*>).lastFrameTimeNanos = longValue
                return Unit
            }
            1 -> {
                val event = value as QueuedEvent
                val dispatcher = target as EventDispatcher
                val executor: Executor = dispatcher.executor
                // The event is not handled on the calling thread. It is wrapped in a runnable and
                // passed to the dispatcher's executor.
                executor.execute(DispatchRunnable(0, dispatcher, event))
                return Unit
            }
            2 -> {
                // Both casts run before the throw, so a wrong type fails with `ClassCastException`
                // instead.
                value as Context
                target as Context


                throw RuntimeException( "Stub!" )
            }
            3 -> {
                (target as ChangeRecorder).record(value)
                return Unit
            }
            else -> {
                // This cast is outside `runCatching`, so a value that is not a `Throwable` throws
                // instead of giving null. The constructor must accept one `String` message. A
                // failure in `initCause`, such as a cause that is already set, also gives null.
                val e = value as Throwable
                // Builds an exception of the same kind with the original as its cause; null if that fails.
                return (runCatching {
                    val constructor = (target as Constructor<*>)
                    val result = constructor.newInstance(e.message) as Throwable
                    result.initCause(e)
                    result
                }.getOrNull() as? Throwable?)
            }
        }
    }
}
