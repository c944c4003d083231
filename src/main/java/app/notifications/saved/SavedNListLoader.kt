package app.notifications.saved

import domain.notifications.GetAllSavenFlowInvokeCoroutine
import kotlinx.coroutines.flow.flow

class SavedNListLoader(private val viewModel: SavedNViewModel) {

    /**
     * Suspends until the use case's flow completes; each emitted resource goes to
     * SavedNListEmitter.
     */
    suspend fun load() {
        flow(GetAllSavenFlowInvokeCoroutine(viewModel.notificationRepository))
            .collect(SavedNListEmitter(viewModel))
    }
}
