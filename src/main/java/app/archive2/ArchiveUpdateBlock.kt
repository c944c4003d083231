/*
 * Restores an archived item from an ItemSnapshot by branching on its title. A note, plan or AI
 * chat has its archive flag cleared and is written back through the matching updater in
 * UpdateArchiveUseCase. A project first has the flags of its notes, plans and chats updated in
 * three concurrent jobs, each wrapped by the firstStep and finalStep callbacks, and is written
 * back only after all three finish.
 */
package app.archive2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import model.snapshot.ItemSnapshot

class ArchiveUpdateBlock(
    private val request: ItemSnapshot,
    private val useCases: UpdateArchiveUseCase,
    private val firstStep: suspend (Int) -> Unit,
    private val finalStep: suspend () -> Unit
) {
    suspend fun execute(scope: CoroutineScope) {
        // A title matching none of the four cases falls through, and nothing is written.
        when (request.title) {
            "note" -> {
                // If note is null, the safe call skips the assignment and the !! below throws
                // NullPointerException; the plan, chat and project branches behave the same way.
                request.note?.archive = false
                useCases.noteUpdater.addNote(request.note!!)
            }

            "plan" -> {
                request.plan?.archive = false
                // planUpdater is invoked directly as a function, unlike the other updaters.
                useCases.planUpdater(request.plan!!)
            }

            "aiChat" -> {
                request.aiChat?.archive = false
                useCases.aiChatUpdater.addChat(request.aiChat!!)
            }

            "project" -> {
                val project = request.project

                // Restore the project's notes, plans and chats in parallel
                project?.let {
                    val jobs = listOf(
                        scope.async {
                            firstStep(1)

                            useCases.noteUpdater.updateNoteFlags(
                                project.id.toString(),
                                false,
                                false
                            )

                            finalStep()
                        },
                        scope.async {
                            firstStep(1)

                            useCases.planUpdater.updatePlanFlags(
                                project.id.toString(),
                                false,
                                false
                            )

                            finalStep()
                        },
                        scope.async {
                            firstStep(1)

                            useCases.aiChatUpdater.updateChatOptions(
                                project.id.toString(),
                                false,
                                false
                            )

                            finalStep()
                        }
                    )

                    // Suspends until all three jobs finish; if any of them fails, awaitAll throws
                    // and the project below is not inserted.
                    jobs.awaitAll()
                }


                request.project?.archive = false
                useCases.updateProjectUseCase.insertProject(request.project!!)
            }
        }
    }
}
