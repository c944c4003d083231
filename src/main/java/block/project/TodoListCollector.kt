/*
 * Applies to-do list results for one project to the UI state under the shared viewModelJob mutex
 * on the main thread. Success replaces the list and clears isLoading, Error stores a message, and
 * Loading does nothing, so this collector never sets isLoading to true.
 */
package block.project

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class TodoListCollector(
    private val viewModel: BlockProjectViewModel
) : FlowCollector<Resource<List<Todo>>> {

    override suspend fun emit(value: Resource<List<Todo>>) {
        onTodoListResult(value)
    }

    private suspend fun onTodoListResult(result: Resource<List<Todo>>) {
            // State updates are serialized by the lock and applied on the main thread.
            viewModel.viewModelJob.withLock {
                withContext(Dispatchers.Main) {
                when (result) {
                    is Resource.Success -> {
                            viewModel.uiState.value = viewModel.uiState.value.copy(
                                projectTodoListLive = result.data?.filter { !it.done }?:emptyList(),
                                isLoading = false
                            )
                    }
                    is Resource.Error -> {
                        // Error leaves isLoading and the current list unchanged; a null message
                        // falls back to "Error!".
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            error = result.message?: "Error!"
                        )
                    }
                    is Resource.Loading -> Unit
                }
            }
        }

    }

}
