/*
 * Deletes, in parallel, each save whose notificationId string is in idsToDelete, then calls
 * closeEventSignal on the view model. Each matched save goes to repositoryCallUseCase and
 * increments errorCounter.
 */
package eventsystem

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import model.notification.SaveNotificationModel

class DeleteAllSaveNCoroutine(
    private val saves: List<SaveNotificationModel>,
    private val viewModel: EventSystemViewModel,
    private val idsToDelete: List<String>
) {
    suspend fun run() {
        // coroutineScope waits for every child job, so closeEventSignal runs only after all
        // deletions finish; if one job fails, the rest are cancelled and the close is skipped.
        coroutineScope {
            saves.map { save ->
                async { DeleteSaveNJobCoroutine(idsToDelete, save, viewModel).run() }
            }.awaitAll()
        }
        viewModel.closeEventSignal()
    }
    class DeleteSaveNJobCoroutine(
        private val idsToDelete: List<String>,
        private val save:        SaveNotificationModel,
        private val viewModel:   EventSystemViewModel
    ) {
        suspend fun run() {
            // Ids are compared as strings, so a save that matches nothing is left alone.
            if (idsToDelete.contains(save.notificationId.toString())) {
                viewModel.repositoryCallUseCase(save)
                viewModel.errorCounter.value += 1
            }
        }
    }
}
