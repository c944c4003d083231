package app.projects.importing

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ExportDataCoroutine(
    private val viewModel: ProjectListViewModel
) {
    suspend operator fun invoke() = kotlinx.coroutines.coroutineScope {
        // Each async is awaited before the next one starts, so the five loads run one after
        // another. The project id is read again from the state for each load.
        val todoResult = async { viewModel.getAllTodoUseCase.execute(viewModel._uiState.value.projectLive.id.toString()) }.await()
        val notesResult = async { viewModel.getTodoUseCase.execute(viewModel._uiState.value.projectLive.id.toString()) }.await()
        val filesResult = async { viewModel.getPlanUseCase.getProjectNotes(viewModel._uiState.value.projectLive.id.toString()) }.await()
        val plansResult = async { viewModel.getProjectListUseCase.loadPlans(viewModel._uiState.value.projectLive.id.toString()) }.await()
        val aichatsResult = async { viewModel.getSecureUseCase.loadProjects(viewModel._uiState.value.projectLive.id.toString()) }.await()

        val todos: List<Todo> = when (todoResult) {
            is Resource.Success -> todoResult.data ?: emptyList()
            else -> emptyList()
        }

        val notes: List<Note> = when (notesResult) {
            is Resource.Success -> notesResult.data?.filter { !it.cleaned } ?: emptyList()
            else -> emptyList()
        }

        val files: List<Files> = when (filesResult) {
            is Resource.Success -> filesResult.data?.filter { !it.cleaned } ?: emptyList()
            else -> emptyList()
        }

        // For plans and AI chats, cleaned is forced with !!. An item whose cleaned is null throws
        // NullPointerException, which ends the whole call.
        val plans: List<Plan> = when (plansResult) {
            is Resource.Success -> plansResult.data?.filter { !it.cleaned!! } ?: emptyList()
            else -> emptyList()
        }

        val aichats: List<AIChat> = when (aichatsResult) {
            is Resource.Success -> aichatsResult.data?.filter { !it.cleaned!! } ?: emptyList()
            else -> emptyList()
        }

        // All five lists are written in one copy on the Main dispatcher, so observers see them
        // change together.
        withContext(Dispatchers.Main) {
            viewModel._uiState.value = viewModel._uiState.value.copy(
                exportTodoList = todos,
                exportNoteList = notes,
                exportFilesList = files,
                exportPlanList = plans,
                exportAIChatList = aichats
            )
        }
    }
}
