package app.datacontrol

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Updates the export state on the main thread, fetches all export lists one after another,
 * then stores them in the UI state on the main thread.
 */
class ExportDataLambda(private val viewModel: DataControlViewModel) {

    suspend operator fun invoke() {
        // Runs before any fetch, so the UI is already in export mode while the lists load.
        withContext(Dispatchers.Main) { ClearExportStateLambda(viewModel)() }
        coroutineScope { FetchExportDataLambda(viewModel)(this) }
    }

    class ClearExportStateLambda(private val viewModel: DataControlViewModel) {
        operator fun invoke() {
            // Copy-and-assign replaces the whole state value: isExport is set, isNetworking is
            // cleared, loadingMsg is emptied, and every other field is kept.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isExport = true, isNetworking = false, loadingMsg = ""
            )
        }
    }

    class FetchExportDataLambda(private val viewModel: DataControlViewModel) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // Each await comes right after its async, so one fetch finishes before the next
            // starts. An exception thrown by a fetch leaves invoke, and the later fetches and the
            // state update never run.
            val projectsResult = scope.async { ProjectFetchLambda(viewModel)() }.await()
            val todosResult    = scope.async { TodosFetchLambda(viewModel)() }.await()
            val notesResult    = scope.async { NotesFetchLambda(viewModel)() }.await()
            val plansResult    = scope.async { PlansFetchLambda(viewModel)() }.await()
            val chatsResult    = scope.async { AiChatFetchLambda(viewModel)() }.await()

            // Failed or missing results fall back to empty lists
            val projects = (projectsResult as? Resource.Success)?.data ?: emptyList()
            val todos    = (todosResult    as? Resource.Success)?.data ?: emptyList()
            val notes    = (notesResult    as? Resource.Success)?.data ?: emptyList()
            val plans    = (plansResult    as? Resource.Success)?.data ?: emptyList()
            val chats    = (chatsResult    as? Resource.Success)?.data ?: emptyList()

            // All five lists are written in one state copy, so observers see them change together.
            withContext(Dispatchers.Main) {
                SetExportDataLambda(viewModel, projects, todos, notes, plans, chats)()
            }
        }

        class ProjectFetchLambda(private val viewModel: DataControlViewModel) {
            /**
             * Takes only the first emission of the export flow and always wraps it in Success, so
             * this result always passes the Success check above.
             */
            suspend operator fun invoke() = Resource.Success(viewModel.exportUseCase().first())
        }

        class TodosFetchLambda(private val viewModel: DataControlViewModel) {
            suspend operator fun invoke() = viewModel.saveUseCase()
        }

        class NotesFetchLambda(private val viewModel: DataControlViewModel) {
            suspend operator fun invoke() = viewModel.fileRepository.getNotes()
        }

        class PlansFetchLambda(private val viewModel: DataControlViewModel) {
            suspend operator fun invoke() = viewModel.preferencesUseCase.getAllPlans()
        }

        class AiChatFetchLambda(private val viewModel: DataControlViewModel) {
            suspend operator fun invoke() = viewModel.projectUseCase.loadChats()
        }

        class SetExportDataLambda(
            private val viewModel: DataControlViewModel,
            private val projects: List<Project>,
            private val todos: List<Todo>,
            private val notes: List<Note>,
            private val plans: List<Plan>,
            private val chats: List<AIChat>
        ) {
            operator fun invoke() {
                // This copy does not touch isExport, so it keeps the value set by
                // ClearExportStateLambda.
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    exportProjectList = projects, exportTodoList = todos, exportNoteList = notes,
                    exportPlanList = plans, exportAIChatList = chats
                )
            }
        }
    }
}
