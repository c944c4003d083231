/*
 * Stores a call's CoroutineContext under the companion key, so code running in that context can
 * retrieve it.
 */
package net.jalnobex

import kotlin.coroutines.CoroutineContext

public class KtorCallContextElement(
    public val callContext: CoroutineContext
) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = KtorCallContextElement

    public companion object : CoroutineContext.Key<KtorCallContextElement>
}
