package net.jalnobex

import kotlinx.coroutines.CoroutineName

/**
 * Names the coroutine context of each call an engine executes.
 */
internal val CALL_COROUTINE = CoroutineName("call-context")
