package eventsystem

import app.resources.AppUtils
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class DeleteAllTodoCoroutine(
    private val todos:         List<Todo>,
    private val onDone:        () -> Unit,
    private val viewModel:     EventSystemViewModel,
    private val idsToDelete:   ArrayList<String>
) {
    suspend fun run() {
        // The uiState update finishes on the main dispatcher before any deletion starts.
        withContext(Dispatchers.Main) {
            ResetSelectionStateCoroutine(viewModel).run()
        }
        coroutineScope {
            todos.filter { idsToDelete.contains(it.id.toString()) }.map { todo ->
                async { DeleteTodoFilesCoroutine(idsToDelete, todo, viewModel).run() }
            }.awaitAll()
        }
        onDone()
        viewModel.closeEventSignal()
    }
    class ResetSelectionStateCoroutine(private val viewModel: EventSystemViewModel) {
        suspend fun run() {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                deleteStatusAnimation = true,
                maxTaskSize = viewModel.uiState.value.eventList.size,
                transactionActive = true
            )
        }
    }
    class DeleteTodoFilesCoroutine(
        private val idsToDelete: ArrayList<String>,
        private val todo:        Todo,
        private val viewModel:   EventSystemViewModel)
    {
        suspend fun run() {
            if (idsToDelete.contains(todo.id.toString())) {
                // Remove the attached media files before deleting the todo itself
                val paths = AppUtils.listOfNonEmpty(
                    todo.videoTodo?.videoFilesURI,
                    todo.videoTodo?.videoThumbnailURI,
                    todo.imageTodo?.imageFilesURI,
                    todo.imageTodo?.imageThumbnailURI
                )
                try {
                    // Null paths and files that do not exist are skipped, and the result of delete
                    // is ignored.
                    paths.forEach { path -> path?.let(::File)?.let { file -> if(file.exists()) file.delete() } }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                viewModel.fetchProjectUseCase.deleteTodo(todo)
                viewModel.errorCounter.value += 1
            }
        }
    }
}
