/*
 * Permanently removes one trashed item: it branches on the item's type string and calls the
 * matching repository or store from the dependency bundle. For AI chats and projects,
 * progressFn(1) runs before each deletion step and completeFn() after it, so the caller can count
 * steps started and finished. The five project steps run at the same time as async jobs in the
 * given scope.
 */
package app.domain.trash

import app.common.JsonConverters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import trash.item.TrashItem

class TrashDeletionCoroutine(
    private val trashItem: TrashItem,
    private val useCaseDeps: DeleteTrashDependencies,
    private val progressFn: suspend (Int) -> Unit,
    private val completeFn: suspend () -> Unit
) {
    suspend fun execute(scope: CoroutineScope) {
        // A type that matches no branch does nothing. Each matching branch uses !! on its own
        // field, so a null field throws NullPointerException.
        when (trashItem.type) {
            "files" -> {
                useCaseDeps.cacheRepository.deleteFiles(trashItem.files!!)
            }

            "aiChat" -> {
                // Only chats whose fileDeletePermission is exactly true give files. A null chat or
                // chats string leaves chatFiles null, and the loop is skipped.
                val chatFiles = trashItem.chat?.chats?.let { chats ->
                    JsonConverters.jsonToChatList(chats)
                        .filter { it.fileDeletePermission == true }
                        .flatMap { it.files ?: listOf() }
                }
                // Each file deletion is reported as its own step.
                chatFiles?.forEach {
                    progressFn(1)
                    useCaseDeps.cacheRepository.deleteFiles(it)
                    completeFn()
                }
                // This runs after every file deletion, and it still throws if chat is null.
                useCaseDeps.notificationManager.saveChat(trashItem.chat!!)
            }

            "project" -> {
                trashItem.project?.let { project ->
                    val operations = listOf(
                        scope.async {
                            progressFn(1)
                            useCaseDeps.trashStore.deleteNotesOf("${project.id}")
                            completeFn()
                        },
                        scope.async {
                            progressFn(1)
                            useCaseDeps.cacheRepository.deleteFilesOf("${project.id}")
                            completeFn()
                        },
                        scope.async {
                            progressFn(1)
                            useCaseDeps.filesRepository.deleteTodoFiles("${project.id}")
                            completeFn()
                        },
                        scope.async {
                            progressFn(1)
                            useCaseDeps.settingsStore.savePlanId("${project.id}")
                            completeFn()
                        },
                        scope.async {
                            progressFn(1)
                            useCaseDeps.notificationManager.deleteChatFiles("${project.id}")
                            completeFn()
                        }
                    )

                    // This suspends until all five jobs finish and rethrows the first failure, so
                    // analytics is recorded only after every step succeeds.
                    operations.awaitAll()
                }
                // This is reached even when project is null, and then !! throws.
                useCaseDeps.analyticsTracker.execute(trashItem.project!!)

            }

            "plan" -> {
                useCaseDeps.settingsStore.savePlan(trashItem.plan!!)
            }

            "note" -> {
                useCaseDeps.trashStore.deleteNote(trashItem.note!!)
            }
        }
    }
}

/** Deletes one trashed item for good, as a job of scope that the caller awaits. */
fun DeleteTrashDependencies.deleteTrash(
    scope: CoroutineScope,
    trashItem: TrashItem,
    incrementTrashCounter: suspend (Int) -> Unit,
    incrementCounter: suspend () -> Unit
) = scope.async { TrashDeletionCoroutine(trashItem, this@deleteTrash, incrementTrashCounter, incrementCounter).execute(this) }
