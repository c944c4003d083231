/*
 * Gathers soft-deleted projects, notes, files, plans and AI chats from five repositories into one
 * list of TrashItem entries. It combines the five repository flows, takes a single snapshot from
 * them and filters each kind by its own flags. Each match is wrapped with a kind tag and a
 * composite key. The outcome is returned as a Resource, and no later changes are observed.
 */
package app.trash

import ai.chat.repository2.AIChatRepository
import app.common.Quintuple
import app.common.Resource
import trash.item.TrashItem
import files.repository.FileRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import notes.NoteRepository
import app.plans.data2.PlanRepository
import app.domain.repository.ProjectRepository

class TrashListLoader(
    private val repositoryProject: ProjectRepository,
    private val repositoryNote: NoteRepository,
    private val repositoryFiles: FileRepository,
    private val repositoryPlan: PlanRepository,
    private val repositoryAIChat: AIChatRepository
) {

    /**
     * The list is built in fixed order: projects, notes, files, plans, then chats. It is not
     * sorted by timestamp.
     */
    suspend fun loadTrashList(): Resource<List<TrashItem>> {
        // combine emits only after all five flows have emitted at least once, so first() suspends
        // until every source has delivered a value.
        return try {
            // Combine the five sources so their current contents can be read together
            val combinedFlow = combine(
                repositoryProject.getAllProjects(),
                repositoryNote.getAllNotes(),
                repositoryFiles.observeAllFiles(),
                repositoryPlan.getAllPlans(),
                repositoryAIChat.observeChats()
            ) { projects, notes, files, plans, aiChats ->
                Quintuple(projects, notes, files, plans, aiChats)
            }

            // Take the first combined emission
            val (projects, notes, files, plans, aiChats) = combinedFlow.first()
            val trashList = mutableListOf<TrashItem>()

            // Filter and add deleted projects
            projects.filter { it.trash!! && !it.archive!! }
                .forEach {
                    // Projects count as trash when trash is true and archive is false. They are
                    // included even when encrypted, unlike the other four kinds. Their projectName
                    // comes from category, and a null flag or id makes !! throw, which ends as an
                    // Error below.
                    trashList.add(
                        TrashItem(
                            "project",
                            timeStamp = it.timeStamp,
                            projectName = it.category,
                            project = it,
                            encrypted = it.encrypted,
                            compositeKey = "project_${it.id!!}"
                        )
                    )
                }

            // Filter and add deleted notes
            notes.filter { it.cleaned == true && !it.archive && !it.encrypted }
                .forEach {
                    // cleaned == true treats a null cleaned as not deleted, so such a note is
                    // skipped rather than throwing. compositeKey joins a kind prefix and the id,
                    // for example "note_42", so a note and a plan with the same id stay distinct.
                    trashList.add(
                        TrashItem(
                            "note",
                            note = it,
                            timeStamp = it.timeStamp,
                            projectName = it.projectName,
                            encrypted = it.encrypted,
                            compositeKey = "note_${it.id!!}"
                        )
                    )
                }

            // Filter and add deleted files
            files.filter { it.cleaned && !it.encrypted }
                .forEach {
                    // Files are not checked for archive, so an archived file that is cleaned and
                    // not encrypted still appears.
                    trashList.add(
                        TrashItem(
                            "files",
                            files = it,
                            timeStamp = it.timeStamp,
                            projectName = it.projectName,
                            encrypted = it.encrypted,
                            compositeKey = "files_${it.id!!}"
                        )
                    )
                }

            // Filter and add deleted plans
            plans.filter { it.cleaned!! && !it.archive && !it.encrypted }
                .forEach {
                    // Unlike notes, a null cleaned here throws through !!, and the whole load
                    // returns an Error instead of a partial list.
                    trashList.add(
                        TrashItem(
                            "plan",
                            plan = it,
                            timeStamp = it.timeStamp,
                            projectName = it.projectName,
                            encrypted = it.encrypted,
                            compositeKey = "plan_${it.id!!}"
                        )
                    )
                }

            // Filter and add deleted AI chats
            aiChats.filter { it.cleaned!! && !it.archive && !it.encrypted }
                .forEach {
                    // Chats follow the same rule as plans: cleaned must be non-null and true, and
                    // the chat must be neither archived nor encrypted.
                    trashList.add(
                        TrashItem(
                            "aiChat",
                            timeStamp = it.timeStamp,
                            projectName = it.projectName,
                            aiChats = it,
                            encrypted = it.encrypted,
                            compositeKey = "aiChat_${it.id!!}"
                        )
                    )
                }

            // An empty trash comes back as an Error carrying its own message, not as a Success
            // with an empty list.
            if (trashList.isNotEmpty()) {
                Resource.Success(trashList)
            } else {
                Resource.Error("Trash list is empty")
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so this catch must come first. It
            // rethrows so that coroutine cancellation propagates and is never reported as an
            // Error.
            throw e
        } catch (e: Exception) {
            // Any other failure, including a NullPointerException from the !! checks, becomes an
            // Error. The generic text is used when the exception has no localized message.
            Resource.Error(e.localizedMessage ?: "An unexpected error occurred")
        }
    }
}
