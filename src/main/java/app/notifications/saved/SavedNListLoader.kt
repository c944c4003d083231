package app.notifications.saved

import domain.notifications.GetAllSavenFlowInvokeCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation

class SavedNListLoader(private val viewModel: SavedNViewModel) : suspend (CoroutineScope) -> Unit {
    /** The view model launches the loader as a coroutine body; the continuation is unused. */
    constructor(viewModel: SavedNViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * Suspends until the use case's flow completes; each emitted resource goes to
     * SavedNListEmitter.
     */
    suspend fun load() {
        flow(GetAllSavenFlowInvokeCoroutine(viewModel.notificationRepository))
            .collect(SavedNListEmitter(viewModel))
    }
}
