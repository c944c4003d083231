/*
 * Posts one Runnable per WorkRecord through the DelegatingAdapter with a 90-minute delay. It keeps
 * that Runnable in a lock-guarded map so that cancel can withdraw the same instance.
 */
package app.scheduler

import app.scheduler.api.DelegatingAdapter
import app.scheduler.api.TokenCallback
import app.scheduler.api.WorkRecord
import java.util.concurrent.TimeUnit

class TokenScheduler(
    private val runnableScheduler: DelegatingAdapter,
    val callback: TokenCallback
) {
    private val timeoutMillis = TimeUnit.MINUTES.toMillis(90)
    private val lock = Any()
    private val pendingRunnables = mutableMapOf<WorkRecord, Runnable>()

    fun schedule(token: WorkRecord) {
        val runnable = RunnableScheduler(0, this, token)
        // A second schedule for an equal token overwrites the stored Runnable, so a later cancel
        // reaches only the newest one.
        synchronized(lock) { pendingRunnables[token] = runnable }
        runnableScheduler.postDelayed(runnable, timeoutMillis)
    }

    fun cancel(token: WorkRecord) {
        // The map removal happens under the lock and the callback removal outside it; an unknown
        // token yields null and nothing is cancelled.
        val toCancel = synchronized(lock) { pendingRunnables.remove(token) }
        toCancel?.let { runnableScheduler.removeCallback(it) }
    }
}
