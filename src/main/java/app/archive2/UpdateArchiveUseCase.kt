/*
 * Holds the updaters that ArchiveUpdateBlock calls, and starts a restore as a Deferred in the
 * caller's scope with no-op progress callbacks.
 */
package app.archive2

import app.notes.update.NoteUseCase
import app.project.usecase3.ProjectInserter
import app.usecase.chat.AiChatUseCase
import app.usecase.plan.UpdatePlanUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import model.snapshot.ItemSnapshot

class UpdateArchiveUseCase(
    val noteUpdater: NoteUseCase,
    val planUpdater: UpdatePlanUseCase,
    val aiChatUpdater: AiChatUseCase,
    val updateProjectUseCase: ProjectInserter
) {
    fun updateArchive(request: ItemSnapshot, scope: CoroutineScope) = scope.async {
        // Passing the async block's own scope makes the project jobs its children, so awaiting the
        // Deferred also waits for them.
        ArchiveUpdateBlock(
            request = request,
            useCases = this@UpdateArchiveUseCase,
            firstStep = {},
            finalStep = {}
        ).execute(this)
    }
}
