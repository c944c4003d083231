/*
 * Builds the live archive list by watching all four repositories at once. invoke first emits
 * Loading, then combines the project, note, plan and chat flows into a stream of Quadruple values.
 * It collects that stream with ArchiveListCollector, which writes Success or Error to the same
 * collector. invoke stays suspended for as long as the combined flow keeps emitting.
 */
package archive.flow

import app.common.Quadruple
import app.common.Resource
import archive.usecase2.ArchiveDeletionRepositories
import ai.chat.repository2.AIChatRepository
import app.domain.repository.ProjectRepository
import app.plans.data2.PlanRepository
import notes.NoteRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import model.snapshot.ItemSnapshot
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project

class GetAllArchiveFlowInvoke(private val repositories: ArchiveDeletionRepositories) {
    suspend operator fun invoke(collector: FlowCollector<Resource<List<ItemSnapshot>>>) {
        collector.emit(Resource.Loading())

        try {
            // Each repository field is cast to a concrete type. A mismatch throws
            // ClassCastException, which the generic catch below turns into an Error.
            val projectFlow = (repositories.projectRepository as ProjectRepository).getAllProjects()
            val noteFlow = (repositories.noteRepository as NoteRepository).getAllNotes()
            val plansFlow = (repositories.planRepository as PlanRepository).getAllPlans()
            val chatsFlow = (repositories.aiChatRepository as AIChatRepository).observeChats()

            // combine waits until each of the four flows has emitted once, then re-emits with the
            // latest value of each whenever any one changes.
            val combinedFlows: Flow<Quadruple<List<Project>, List<Note>, List<Plan>, List<AIChat>>> =
                combine(projectFlow, noteFlow, plansFlow, chatsFlow) { projects, notes, plans, chats ->
                    Quadruple(projects, notes, plans, chats)
                }
            combinedFlows.collect(ArchiveListCollector(collector))
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; the Exception catch below would
            // otherwise swallow it and emit into a cancelled collector.
            throw e
        } catch (e: Exception) {
            // Any other failure ends collection with a single Error carrying the exception's
            // localized message. That includes a NullPointerException from the mapping in
            // ArchiveListCollector.
            collector.emit(Resource.Error("Error: ${e.localizedMessage}"))
        }
    }
}
