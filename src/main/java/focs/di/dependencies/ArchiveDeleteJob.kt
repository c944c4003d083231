package focs.di.dependencies

import app.background.queue.ArchiveDeleteProgressCoroutine
import app.background.queue.ArchiveDeleteSizeCoroutine
import archive.usecase2.ArchiveDeletionCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Background job of an "archive_delete" task: deletes the archived items whose ids are listed. */
class ArchiveDeleteJob(
    private val onCount: ArchiveDeleteSizeCoroutine,
    private val ids: List<String>,
    private val dependencies: ArchiveDependencies,
    private val onDone: ArchiveDeleteProgressCoroutine
) {
    suspend operator fun invoke() = coroutineScope {
        onCount(ids.size)
        val items = dependencies.trashListLoader.getTrashItems().data.orEmpty()
        items.filter { ids.contains(it.id) }.map { item ->
            async {
                ArchiveDeletionCoroutine(item, {}, dependencies.archiveDeletionRepositories, {}).invoke(this)
                onDone()
            }
        }.awaitAll()
    }
}
