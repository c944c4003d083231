/*
 * Wraps a coroutine context as a scope that, when closed, cancels that context and every coroutine
 * launched through it.
 */
package app.crash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal class CloseableCoroutineScope(private val context: CoroutineContext) : AutoCloseable,
  CoroutineScope {
  override val coroutineContext: CoroutineContext
    get() = context

  override fun close() {
    context.cancel(null)
  }
}
