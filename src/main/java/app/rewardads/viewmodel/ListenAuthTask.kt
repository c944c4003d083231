package app.rewardads.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The coroutine block that starts [listenAuthContinuation] on the view model once it is launched. */
class ListenAuthContinuation(
    private val viewModel: PlanListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.listenAuthContinuation() }.startCoroutineUninterceptedOrReturn(continuation)
}
