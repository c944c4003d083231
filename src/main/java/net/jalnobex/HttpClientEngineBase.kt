/*
 * Provides the coroutine context, shutdown and pipeline hook for engines, leaving subclasses to
 * supply the dispatcher and execute. The context is built lazily from that dispatcher plus a
 * SupervisorJob, so a failing child does not cancel its siblings. install hooks the Engine phase
 * of the client's send pipeline. There, each outgoing body becomes request data, runs through
 * executeWithinCallContext, and moves on as an HttpClientCall.
 */
package net.jalnobex

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.request.setBody
import io.ktor.util.InternalAPI
import kotlinx.coroutines.CloseableCoroutineDispatcher
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.io.Closeable
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

public abstract class HttpClientEngineBase : HttpClientEngine {
    protected abstract val dispatcher: CoroutineDispatcher

    /**
     * lazy defers reading the abstract dispatcher until first use, after the subclass has finished
     * initialising it.
     */
    override val coroutineContext: CoroutineContext by lazy { createCoroutineContext() }

    // Updated only through closedUpdater, which looks the field up by name.
    @Volatile
    private var closed: Int = 0

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun close() {
        // compareAndSet from 0 to 1 lets only the first close call proceed, and any later or
        // concurrent call does nothing.
        if (closedUpdater.compareAndSet(this, 0, 1)) {
            (coroutineContext[Job] as? CompletableJob)?.run {
                // complete lets running child calls finish instead of cancelling them, and the
                // completion handler closes the dispatcher only after the job and its children are
                // done.
                complete()
                invokeOnCompletion {
                    val dispatcher = dispatcher
                    try {
                        if (dispatcher is CloseableCoroutineDispatcher) {
                            dispatcher.close()
                        } else if (dispatcher is Closeable) {
                            dispatcher.close()
                        }
                    } catch (ignore: Throwable) {
                    }
                }
            }
        }
    }

    @OptIn(InternalAPI::class)
    override fun install(client: HttpClient) {
        client.sendPipeline.intercept(HttpSendPipeline.Engine) { content ->
            val requestData = HttpRequestBuilder().apply {
                // The request takes its data and execution context from the pipeline's builder,
                // and the body is the content handed along by the pipeline.
                takeFromWithExecutionContext(context)
                setBody(content)
            }.build()
            proceedWith(HttpClientCall(client, requestData, executeWithinCallContext(requestData)))
        }
    }

    override val supportedCapabilities: Set<HttpClientEngineCapability<*>> get() = emptySet()

    private fun createCoroutineContext() = dispatcher + SupervisorJob()

    private companion object {
        private val closedUpdater: AtomicIntegerFieldUpdater<HttpClientEngineBase> =
            AtomicIntegerFieldUpdater.newUpdater(HttpClientEngineBase::class.java, "closed")
    }
}
