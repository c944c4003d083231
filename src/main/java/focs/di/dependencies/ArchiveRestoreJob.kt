package focs.di.dependencies

import app.background.queue.ArchiveRestoreProgressCoroutine
import app.background.queue.ArchiveRestoreSizeCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Background job of an "archive_restore" task: takes the listed items out of the archive. */
class ArchiveRestoreJob(
    private val onCount: ArchiveRestoreSizeCoroutine,
    private val ids: List<String>,
    private val dependencies: ArchiveDependencies,
    private val onRestored: ArchiveRestoreProgressCoroutine
) {
    suspend operator fun invoke() = coroutineScope {
        onCount(ids.size)
        val items = dependencies.trashListLoader.getTrashItems().data.orEmpty()
        items.filter { ids.contains(it.id) }.map { item ->
            async {
                dependencies.updateArchiveUseCase.updateArchive(item, this).await()
                onRestored()
            }
        }.awaitAll()
    }
}
