/*
 * Bridges a listenable future into a coroutine for a worker. awaitResult reads a finished future
 * at once and unwraps execution failures to their cause. Otherwise it suspends until a
 * ContinuationResumer listener fires, run on the same-thread executor. TAG names this module in
 * log output.
 */
package app.scheduler.api

import androidx.work.ListenableWorker
import concurrent.ListenableResult
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine
import workcore.SameThreadExecutor
import workcore.WorkLogger

@JvmField
val TAG: String = WorkLogger.tagWithPrefix("WorkerWrapper")

/**
 * Returns the result at once when the future is already done, else suspends until it completes.
 * Cancelling the coroutine stops [worker] and cancels the future.
 */
internal suspend fun ListenableResult.awaitResult(worker: ListenableWorker): Any? {
    try {
        if (isDone) {
            var interrupted = false
            // get() on a done future is retried after each interruption. The interrupt flag is set
            // again once it returns or throws, so the caller still sees the interrupt.
            while (true) {
                val result = try {
                    get()
                } catch (ex: InterruptedException) {
                    interrupted = true
                    continue
                } catch (ex: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw ex
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return result
            }
        }
    } catch (e: ExecutionException) {
        // A failed future's ExecutionException, rethrown from the inner catch, is replaced here by
        // its cause.
        throw e.cause!!
    }
    return suspendCancellableCoroutine<Any?> { continuation ->
        val future = this
        future.addListener(ContinuationResumer(future, continuation), SameThreadExecutor.INSTANCE)
        // On cancellation, ChainedCallback kind 0 stops the worker when the cause is a
        // WorkerStopException and then cancels the future without interrupting it.
        continuation.invokeOnCancellation(ChainedCallback(0, worker, future))
    }
}
