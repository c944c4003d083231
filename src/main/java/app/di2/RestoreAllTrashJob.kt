/*
 * Restores the trash items whose ids were requested, one concurrent child coroutine per match, and
 * waits for all of them. onCount first gets the requested id count, then onRestored fires after
 * each item's restore finishes, with no final call.
 */
package app.di2

import app.background.queue.TrashRestoreSizeCoroutine as RestoreAllCallback
import app.background.queue.TrashRestoreProgressCoroutine as RestoreAllDoneCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import trash.item.TrashItem

class RestoreAllTrashJob(
    private val onCount: RestoreAllCallback,
    private val ids:List<String>,
    private val services: ServiceContainer,
    private val onRestored: RestoreAllDoneCallback
) {

    /**
     * The caller resumes only once every restore has finished.
     */
    suspend operator fun invoke() = coroutineScope { run(this) }

    suspend fun run(scope: CoroutineScope) {

        onCount(ids.size)

        val items = services.imageLoader.loadTrashList().data.orEmpty()
        val jobs = mutableListOf<Deferred<Unit>>()
        for (item in items) {
            // A null list or unmatched ids yield no jobs.
            if (ids.contains(item.id)) {
                jobs += scope.async { restoreAllTrashPerItem(this,item) }
            }
        }
        jobs.awaitAll()

    }

    private suspend fun restoreAllTrashPerItem(scope:CoroutineScope,item: TrashItem){
        // The returned job is joined so that onRestored fires only after this item's restore ends.
        services.networkClient(
            item,
            scope
        ).join()
        onRestored()
    }

}
