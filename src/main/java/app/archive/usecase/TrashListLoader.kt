/*
 * Builds one list of archived projects, notes, plans and AI chats from a single snapshot of four
 * repository flows. getTrashItems combines the flows, takes their first joint emission, filters
 * each list, maps each kept item to ItemSnapshot through the private helper below, and
 * concatenates the results. The outcome comes back as a Resource, so callers get success,
 * emptiness and failure as one value.
 */
package app.archive.usecase

import app.common.Quadruple
import app.common.Resource
import notes.NoteRepository
import app.plans.data2.PlanRepository
import app.domain.repository.ProjectRepository
import ai.chat.repository2.AIChatRepository
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import model.snapshot.ItemSnapshot

class TrashListLoader(
    private val repositoryProject: ProjectRepository,
    private val repositoryNote: NoteRepository,
    private val repositoryPlan: PlanRepository,
    private val repositoryAIChat: AIChatRepository,
) {

    /**
     * Returns Success only with a non-empty list. An empty result or any thrown exception other
     * than cancellation becomes Error instead.
     */
    suspend fun getTrashItems(): Resource<List<ItemSnapshot>> {
        // A NullPointerException from any !! below, or a NoSuchElementException from first() when
        // a flow completes before all four have emitted, ends up in the generic catch.
        return try {
            // Combine all the flow data and take the first emission
            val (projects, notes, plans, aiChats) = combine(
                repositoryProject.getAllProjects(),
                repositoryNote.getAllNotes(),
                repositoryPlan.getAllPlans(),
                repositoryAIChat.observeChats()
            ) { projects: List<Project>, notes: List<Note>, plans: List<Plan>, aiChats: List<AIChat> ->
                Quadruple(projects, notes, plans, aiChats)
            }.first()

            // Projects are kept when archived and not trashed; unlike the other three kinds,
            // encrypted projects are not filtered out. A null trash or archive flag throws.
            val projectSnapshots = projects.filter { !it.trash!! && it.archive!! }.map {
                ItemSnapshot(
                    type = "project",
                    project = it,
                    dateTime = it.timeStamp,
                    projectName = it.category,
                    encrypted = it.encrypted,
                    roomId = "project_${it.id!!}"
                )
            }
            // Notes pass when archived, not cleaned and not encrypted, so every note snapshot
            // carries encrypted = false.
            val noteSnapshots = notes.filter { !it.cleaned && it.archive && !it.encrypted }.map {
                // roomId puts the kind before the id, so a note and a plan that both have id 7
                // still get the distinct keys note_7 and plan_7.
                ItemSnapshot(
                    type = "note",
                    note = it,
                    dateTime = it.timeStamp,
                    projectName = it.projectName,
                    encrypted = it.encrypted,
                    roomId = "note_${it.id!!}"
                )
            }
            // Plans and AI chats follow the note rule, but cleaned is nullable for them, so a null
            // value throws rather than counting as false.
            val planSnapshots = plans.filter { !it.cleaned!! && it.archive && !it.encrypted }.map {
                ItemSnapshot(
                    type = "plan",
                    plan = it,
                    dateTime = it.timeStamp,
                    projectName = it.projectName,
                    encrypted = it.encrypted,
                    roomId = "plan_${it.id!!}"
                )
            }
            val aiChatsSnapShots = aiChats.filter { !it.cleaned!! && it.archive && !it.encrypted }.map {
                ItemSnapshot(
                    type = "aiChat",
                    aiChat = it,
                    dateTime = it.timeStamp,
                    projectName = it.projectName,
                    encrypted = it.encrypted,
                    roomId = "aiChat_${it.id!!}"
                )
            }
            // The order is projects, then notes, plans and chats, each in repository order; for
            // example, 2 projects and 1 chat give a 3-item list with the projects first.
            val trashItems = projectSnapshots + noteSnapshots + planSnapshots + aiChatsSnapShots
            if (trashItems.isNotEmpty()) {
                Resource.Success(trashItems)
            } else {
                Resource.Error("Trash list is empty")
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller still propagates; the Exception catch below
            // would otherwise turn it into an Error.
            throw e
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "An unexpected error occurred")
        }
    }

}

/** A trash snapshot: its type is the title, its project name the tag and its encryption the pin. */
private fun ItemSnapshot(
    type: String, dateTime: Long, projectName: String?, encrypted: Boolean, roomId: String,
    project: Project? = null, note: Note? = null, plan: Plan? = null, aiChat: AIChat? = null,
) = ItemSnapshot(type, note, project, plan, aiChat, dateTime, projectName, encrypted, roomId)
