/*
 * Restores one trash item, chosen by its type string, inside a coroutine launched in the caller's
 * scope, and returns that Job. A project has its notes, plans and chats reset in three parallel
 * child coroutines before the project itself is saved. The other types have their cleaned flag
 * cleared and are stored again through their use case. A type string that matches no branch does
 * nothing.
 */
package app.trash.usecase

import app.usecase.chat.AiChatUseCase
import trash.item.TrashItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.notes.update.NoteUseCase
import app.usecase.plan.UpdatePlanUseCase
import app.domain.repository.ProjectRepository
import app.files.upload.FileUploadUseCase

class UpdateTrashUseCase(
    private val repositoryProject: ProjectRepository,
    private val noteRepository: NoteUseCase,
    private val filesRepository: FileUploadUseCase,
    private val planRepository: UpdatePlanUseCase,
    private val aiChatRepository: AiChatUseCase,
){
    /**
     * onProgress(1) and onFinish each fire once per parallel restore, so a project reports three
     * of each, while the other types call neither.
     */
    operator fun invoke(
        item: TrashItem,
        scope: CoroutineScope,
        onProgress: suspend (Int) -> Unit = {},
        onFinish: suspend () -> Unit = {},
    ) = scope.launch {
        when (item.type) {
            "project" -> {
                item.project?.let { project ->
                    // Restore the project's notes, plans and chats in parallel
                    listOf(
                        async {
                            onProgress(1)
                            noteRepository.setNoteArchived(project.id.toString(), false)
                            onFinish()
                        },
                        async {
                            onProgress(1)
                            planRepository.updatePlanText(project.id.toString(), false)
                            onFinish()
                        },
                        async {
                            onProgress(1)
                            aiChatRepository.updateChatText(project.id.toString(), false)
                            onFinish()
                        }
                    ).awaitAll()
                }
                item.project?.trash = false
                repositoryProject.updateProject(item.project!!)
            }
            "note" -> {
                item.note?.cleaned = false
                noteRepository.addNote(item.note!!)
            }
            "files" -> {
                item.files?.cleaned = false
                filesRepository.upload(item.files!!)
            }
            "plan" -> {
                item.plan?.cleaned = false
                planRepository(item.plan!!)
            }
            "aiChat" -> {
                item.chat?.cleaned = false
                aiChatRepository.addChat(item.chat!!)
            }
        }
    }
}
