/*
 * Declares an HTTP engine that is also a coroutine scope and can be closed.
 * executeWithinCallContext wraps execute so that each request runs in its own call context. That
 * context combines the engine's context, a new Job parented to the request's executionContext,
 * CALL_COROUTINE, and a KtorCallContextElement holding the context itself.
 */
package net.jalnobex

import io.ktor.client.HttpClient
import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import java.io.Closeable

public interface HttpClientEngine : CoroutineScope, Closeable {
    public suspend fun execute(data: HttpRequestData): HttpResponseData

    public fun install(client: HttpClient)

    /**
     * Capabilities supported by this engine.
     */
    public val supportedCapabilities: Set<HttpClientEngineCapability<*>>

    @OptIn(InternalCoroutinesApi::class)
    public suspend fun executeWithinCallContext(data: HttpRequestData): HttpResponseData {
        // The call job is a child of the request's execution context.
        val callJob = Job(data.executionContext)
        // Elements on the right replace those on the left with the same key, so callJob takes the
        // place of the engine's Job while the engine's dispatcher is kept.
        val callContext = coroutineContext + callJob + CALL_COROUTINE

        // Cancel the call together with the calling coroutine; drop the handler once the call is done.
        currentCoroutineContext()[Job]?.let { parentJob ->
            val onParentCancelCleanupHandle = parentJob.invokeOnCompletion(
                onCancelling = true,
                invokeImmediately = true,
            ) { cause ->
                if (cause != null) callJob.cancel()
            }
            // Disposing the handle once the call finishes stops a long-lived caller's Job from
            // keeping a reference to every finished call.
            callJob.invokeOnCompletion { onParentCancelCleanupHandle.dispose() }
        }

        return async(callContext + KtorCallContextElement(callContext)) {
            // The check reads the engine's own Job rather than callJob, so once close has
            // completed that Job, a new call fails before execute runs.
            if (this@HttpClientEngine.coroutineContext[Job]?.isActive != true) {
                throw ClientEngineClosedException()
            }
            execute(data)
        }.await()
    }
}
