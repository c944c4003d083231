package eventsystem

import app.archive2.ArchiveUpdateBlock
import app.archive2.UpdateArchiveUseCase
import archive.usecase2.ArchiveDeletionCoroutine
import archive.usecase2.ArchiveDeletionRepositories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import model.snapshot.ItemSnapshot

/** Deletes one archived item for good, as a job of scope that the caller awaits. */
fun ArchiveDeletionRepositories.deleteArchive(
    scope: CoroutineScope,
    snapshot: ItemSnapshot,
    updateCompleted: suspend (Int) -> Unit,
    markQueueComplete: suspend () -> Unit
) = scope.async { ArchiveDeletionCoroutine(snapshot, updateCompleted, this@deleteArchive, markQueueComplete).invoke(this) }

/** Restores one archived item, reporting each step to firstStep and its end to finalStep. */
fun UpdateArchiveUseCase.updateArchive(
    scope: CoroutineScope,
    request: ItemSnapshot,
    firstStep: suspend (Int) -> Unit,
    finalStep: suspend () -> Unit
) = scope.async { ArchiveUpdateBlock(request, this@updateArchive, firstStep, finalStep).execute(this) }
