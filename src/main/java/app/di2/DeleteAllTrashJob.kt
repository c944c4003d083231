/*
 * Deletes, in parallel, the trash items whose ids were requested, then runs six dispatcher steps
 * in sequence. onCount first gets the requested id count. onDone fires once per deleted item and
 * once more at the end.
 */
package app.di2

import app.background.queue.TrashDeleteSizeCoroutine as DeleteAllCallback
import app.background.queue.TrashDeleteProgressCoroutine as DeleteAllDoneCallback
import kotlinx.coroutines.coroutineScope
import app.domain.trash.DeleteTrashCompletionLambda
import app.domain.trash.DeleteTrashDependencies
import app.domain.trash.DeleteTrashSuspendLambda
import app.domain.trash.TrashDeletionCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import trash.item.TrashItem

class DeleteAllTrashJob(
    private val onCount: DeleteAllCallback,
    private val ids:List<String>,
    private val services: ServiceContainer,
    private val onDone: DeleteAllDoneCallback
) {

    /**
     * coroutineScope makes invoke return only after every child started in run has finished, and a
     * failing child cancels the others.
     */
    suspend operator fun invoke() = coroutineScope { run(this) }

    suspend fun run(scope: CoroutineScope) {

        onCount(ids.size)

        // A null data list becomes empty, so nothing is deleted but the dispatcher steps still
        // run.
        val items = services.imageLoader.loadTrashList().data.orEmpty()
        items.map { item ->
            scope.async { deleteAllTrashPerItem(this,item) }
        }.awaitAll()


        onCount(1)
        // Each step is joined before the next one starts, so the six never overlap and always run
        // in this order.
        scope.async {  services.dispatcher.runQuinary() }.join()
        scope.async {  services.dispatcher.runQuaternary() }.join()
        scope.async {  services.dispatcher.runTertiary() }.join()
        scope.async {  services.dispatcher.runSenary() }.join()
        scope.async {  services.dispatcher.runPrimary() }.join()
        scope.async {  services.dispatcher.runSecondary() }.join()
        onDone()

    }

    private suspend fun deleteAllTrashPerItem(scope:CoroutineScope,item: TrashItem) {

        // Unrequested items are skipped without an onDone call.
        if (!ids.contains(item.id)) return

        scope.async {
            TrashDeletionCoroutine(
                item,
                services.memoryCache,
                {},
                {},
            ).execute(this)
        }.await()

        onDone()

    }
}
