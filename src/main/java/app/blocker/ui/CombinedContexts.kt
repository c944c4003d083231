package app.blocker.ui

import kotlin.coroutines.CoroutineContext

/** The standard library's CombinedContext is internal: the same pair, built through the public plus. */
internal fun CombinedContext(element: CoroutineContext, left: CoroutineContext): CoroutineContext = left + element
