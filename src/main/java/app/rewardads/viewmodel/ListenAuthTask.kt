package app.rewardads.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The block that the sign-in listener launches for a signed-in user: it loads the user ([GetUserCoroutine]). */
class ListenAuthContinuation(
    private val viewModel: PlanListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { GetUserCoroutine(viewModel)() }.startCoroutineUninterceptedOrReturn(continuation)
}
