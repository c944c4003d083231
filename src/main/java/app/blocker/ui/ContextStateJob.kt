package app.blocker.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The coroutine block of the notification blockers' add button: sets the flag, then opens the editor. */
class ContextStateJob(
    private val context: Context,
    private val flag: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        openEditBlocker(context, flag as MutableState<Boolean>).startCoroutineUninterceptedOrReturn(scope, continuation)
}
