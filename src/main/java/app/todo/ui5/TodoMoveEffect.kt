package app.todo.ui5

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import viewmodel.TodoListEvent
import viewmodel.TodoListState
import app.todo.viewmodel.TodoListViewModel

class TodoMoveEffect(
    val state: State<TodoListState>,
    val lazyListState: K.L_2,
    val viewModel: TodoListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!state.value.scrollToEnd || state.value.todos.isEmpty()) {
            // The flag is cleared on both paths, so each request is handled once.
            viewModel.onEvent(TodoListEvent.SetScrollToEnd(false))
            return
        }
        val lastIndex = state.value.todos.size - 1
        K.L_2.f(lazyListState, lastIndex)
        viewModel.onEvent(TodoListEvent.SetScrollToEnd(false))
    }
}
