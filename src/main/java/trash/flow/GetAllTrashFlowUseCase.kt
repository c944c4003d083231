/*
 * Builds a live trash list from five repositories. After a Loading result it combines the project,
 * note, file, plan and chat flows, and each time any of them updates it rebuilds the whole list
 * through TrashListCollector. The collector filters each kind by its own flags and wraps what
 * remains in TrashItem objects with a type-prefixed key. It then emits Success with that list, or
 * an Error when nothing qualifies.
 */
package trash.flow

import ai.chat.repository2.AIChatRepository
import app.common.Quintuple
import app.common.Resource
import app.plans.data2.PlanRepository
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import files.repository.FileRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import notes.NoteRepository
import app.domain.repository.ProjectRepository
import trash.item.TrashItem

class GetAllTrashFlowUseCase(
    private val repositoryProject: ProjectRepository,
    private val repositoryNote: NoteRepository,
    private val repositoryFiles: FileRepository,
    private val repositoryPlan: PlanRepository,
    private val repositoryAIChat: AIChatRepository
) {
    operator fun invoke(): Flow<Resource<List<TrashItem>>> {
        return flow {
            // Loading is emitted before any repository is touched, so collectors see it first.
            emit(Resource.Loading())
            try {
                val projectFlow = repositoryProject.getAllProjects()
                val noteFlow = repositoryNote.observeAllNotes()
                val filesFlow= repositoryFiles.observeAllFiles()
                val planFlow= repositoryPlan.getAllPlans()
                val chatFlow= repositoryAIChat.observeChats()


                // combine waits until each of the five flows has emitted once, then fires on every
                // later emission with the latest value of all five.
                combine(
                    projectFlow,
                    noteFlow,
                    filesFlow,
                    planFlow,
                    chatFlow
                ){
                    projects, notes, files, plans, chats ->
                    Quintuple(projects, notes, files, plans, chats)
                } .collect(TrashListCollector(this))

            }
            catch (e: CancellationException) {
                // Rethrown so cancelling the collector stops the flow instead of producing an
                // Error result.
                throw e
            }
            catch (e: Exception) {
                // This also catches the NullPointerException from the !! checks in
                // TrashListCollector when a flag or id is null; the flow then ends after this
                // Error.
                emit(Resource.Error("Error: ${e.localizedMessage}"))
            }
        }
    }

    // Turns the combined repository lists into trash items and emits them.
    private class TrashListCollector(private val collector: FlowCollector<Resource<List<TrashItem>>>) :
        FlowCollector<Quintuple<List<Project>, List<Note>, List<Files>, List<Plan>, List<AIChat>>> {
        override suspend fun emit(value: Quintuple<List<Project>, List<Note>, List<Files>, List<Plan>, List<AIChat>>) {
            // Items are appended by kind in a fixed order: projects, notes, files, plans, then
            // chats, each in repository order.
            val emits: MutableList<TrashItem> = mutableListOf()

            val listProject= value.first
            val listNote= value.second
            val listFiles= value.third
            val listPlans= value.fourth
            val listChat= value.fifth

            val projects = mutableListOf<Project>()

            // A project counts as trash when its trash flag is set and it is not archived; both
            // flags are nullable and a null throws here.
            for (i in listProject) {
                if (i.trash!!) {
                    if (!i.archive!!) {
                        projects += i
                    }
                }
            }

            for (property in projects) {
                // For projects the name slot gets the category; the key is type prefix plus id, so
                // project 7 and note 7 become project_7 and note_7.
                emits += TrashItem("project", null, null, property, null, null, property.timeStamp, property.category, property.encrypted,
                    "project_" + property.id!!
                )
            }

            val notes = mutableListOf<Note>()

            // Notes use the cleaned flag instead of trash, again excluding archived ones.
            for (i in listNote) {
                if (!i.archive) {
                    if (i.cleaned) {
                        notes += i
                    }
                }
            }

            for (property in notes) {
                emits += TrashItem("note", property, null, null, null, null, property.timeStamp, property.projectName, property.encrypted,
                    "note_" + property.id!!
                )
            }

            val files = mutableListOf<Files>()

            // Files are included whenever cleaned is set; archive is not checked for them.
            for (i in listFiles) {
                if (i.cleaned) {
                    files += i
                }
            }

            for (property in files) {
                emits += TrashItem("files", null, property, null, null, null, property.timeStamp, property.projectName, property.encrypted,
                    "files_" + property.id!!
                )
            }

            val plan = mutableListOf<Plan>()

            for (i in listPlans) {
                // Plans, and chats below, follow the note rule, but their cleaned flag is nullable
                // and asserted non-null.
                if (i.cleaned!!) {
                    if (!i.archive) {
                        plan += i
                    }
                }
            }

            for (property in plan) {
                emits += TrashItem("plan", null, null, null, property, null, property.timeStamp, property.projectName, property.encrypted,
                    "plan_" + property.id!!
                )
            }

            val chat = mutableListOf<AIChat>()

            for (i in listChat) {
                if (i.cleaned!!) {
                    if (!i.archive) {
                        chat += i
                    }
                }
            }

            for (property in chat) {
                emits += TrashItem("aiChat", null, null, null, null, property, property.timeStamp, property.projectName, property.encrypted,
                    "aiChat_" + property.id!!
                )
            }

            // An empty result is sent as an Error rather than Success with an empty list, so
            // collectors get an Error whenever the trash becomes empty.
            if (emits.isNotEmpty()) {
                collector.emit(Resource.Success(emits))
            } else {
                collector.emit(Resource.Error("Trash list is empty"))
            }
        }

    }
}
