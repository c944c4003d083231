package app.todo.viewmodel

import android.util.Log
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

internal class TodoAllWithIdCollector(
    private val viewModel: TodoListViewModel
) : FlowCollector<Resource<List<Todo>>> {
    override suspend fun emit(value: Resource<List<Todo>>) {
        // State updates are serialized by the view model's mutex and applied on the main thread.
        viewModel.dispatcherProvider.withLock {
            withContext(Dispatchers.Main) {
                when (value) {
                    is Resource.Loading -> {
                        // Only isLoading changes here, so the current list and error stay in
                        // place.
                        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)
                    }

                    is Resource.Error -> {
                        viewModel._uiState.value =
                            viewModel._uiState.value.copy(
                                todoListLive = emptyList(),
                                todoIsEmpty = true,
                                isLoading = false,
                                error = value.message ?: "Error!"
                            )
                        // This logs the raw message, so a null message prints as "Error: null".
                        Log.d("TodoList", "Error: " + value.message)
                    }

                    is Resource.Success -> {
                        // The list is sorted in ascending timeStamp order through compareValues,
                        // so stamps 30, 10 and 20 become 10, 20 and 30. A null payload becomes an
                        // empty list.
                        viewModel._uiState.value = viewModel._uiState.value.copy(
                            todoListLive = value.data?.sortedWith { todo, todo2 ->
                                compareValues(
                                    todo.timeStamp,
                                    todo2.timeStamp
                                )
                            } ?: emptyList(), todoIsEmpty = false, isLoading = false
                        )
                    }
                }
            }
        }
    }
}
