/*
 * Marks one archived item as cleaned, or a project as trashed, and saves it through the
 * collaborators held in ArchiveDeletionRepositories. The title string picks a branch. A note, plan
 * or chat has its flags flipped in place and is saved once. A project starts four async jobs in
 * the caller's scope: three update flags of linked items by project id and one saves the project,
 * then all are awaited. Any other title, or a null payload, does nothing.
 */
package archive.usecase2

import app.notes.update.NoteUseCase
import app.project.usecase3.ProjectInserter
import app.usecase.chat.AiChatUseCase
import app.usecase.plan.UpdatePlanUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import model.snapshot.ItemSnapshot

/**
 * Both callbacks are suspend lambdas that the project branch may call from concurrent async jobs.
 */
class ArchiveDeletionCoroutine(
    val archiveItem: ItemSnapshot,
    private val progressCallback: suspend (Int) -> Unit,
    private val repositories: ArchiveDeletionRepositories,
    private val completionCallback: suspend () -> Unit,
) {
    /**
     * Executes the deletion process based on the type of archive item.
     */
    suspend fun invoke(scope: CoroutineScope) {
        // The flags are changed on the snapshot's own object before saving, so other holders of
        // that reference see them too.
        when (archiveItem.title) {
            "note" -> archiveItem.note?.let { note ->
                note.cleaned = true
                note.archive = false
                (repositories.projectRepository as NoteUseCase).addNote(note)
            }

            "plan" -> archiveItem.plan?.let { plan ->
                plan.cleaned = true
                plan.archive = false
                (repositories.noteRepository as UpdatePlanUseCase).invoke(plan)
            }

            "aiChat" -> archiveItem.aiChat?.let { chat ->
                chat.cleaned = true
                chat.archive = false
                (repositories.planRepository as AiChatUseCase).addChat(chat)
            }

            "project" -> archiveItem.project?.let { project ->
                listOf(
                    scope.async {
                        // Each of the three flag jobs reports a progress step of 1, giving 3 in
                        // total for a project.
                        progressCallback(1)
                        (repositories.projectRepository as NoteUseCase).updateNoteFlags(
                            project.id.toString(), true, false
                        )
                        // completionCallback runs once per job, so four times for a project; the
                        // single-item branches never call it.
                        completionCallback()
                    },
                    scope.async {
                        progressCallback(1)
                        (repositories.noteRepository as UpdatePlanUseCase).updatePlanFlags(
                            project.id.toString(), true, false
                        )
                        completionCallback()
                    },
                    scope.async {
                        progressCallback(1)
                        (repositories.planRepository as AiChatUseCase).updateChatOptions(
                            project.id.toString(), true, false
                        )
                        completionCallback()
                    },
                    scope.async {
                        // The project itself is marked trash rather than cleaned, and this job
                        // reports no progress.
                        project.trash = true
                        project.archive = false
                        (repositories.aiChatRepository as ProjectInserter).insertProject(project)
                        completionCallback()
                    }
                ).awaitAll()
            }
        }
    }
}
