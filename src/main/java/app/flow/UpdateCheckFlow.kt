package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/** Body of [FlowProvider.flow]: emits the repository's update check once. */
class UpdateCheckFlow(
    private val provider: FlowProvider,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (FlowCollector<Boolean>, Continuation<Unit>) -> Any? {
    override fun invoke(collector: FlowCollector<Boolean>, continuation: Continuation<Unit>): Any? =
        suspend { collector.emit(provider.repository.checkForUpdate()) }
            .startCoroutineUninterceptedOrReturn(continuation)
}
