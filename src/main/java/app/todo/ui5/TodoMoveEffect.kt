package app.todo.ui5

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.todo.viewmodel.TodoViewAction as TodoListEvent
import app.todo.viewmodel.TodoState as TodoListState
import app.todo.viewmodel.TodoListViewModel

class TodoMoveEffect(
    val state: State<TodoListState>,
    val lazyListState: androidx.compose.foundation.lazy.LazyListState,
    val viewModel: TodoListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The empty check prevents a target of -1. The signal is still cleared on this early
        // return.
        if (!state.value.scrollToEnd || state.value.todos.isEmpty()) {
            viewModel.onEvent(TodoListEvent.ScrollSignal(false))
            return
        }
        val lastIndex = state.value.todos.size - 1
        lazyListState.requestScrollToItem(lastIndex)
        viewModel.onEvent(TodoListEvent.ScrollSignal(false))
    }
}
