package app.files.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.delay

/** Once this page has settled as the current one, stores its index and reports its to-do as the open video. */
internal suspend fun OpenTodoVideoEffect(
    isCurrentPage: State<Boolean>,
    todos: List<Todo>,
    todo: Todo,
    activity: Activity,
    actions: TodoListViewModel
) {
    if (!isCurrentPage.value) return
    delay(50L)
    activity.getSharedPreferences("open_file_preferences", Context.MODE_PRIVATE).edit()
        .putInt("open_file_index", todos.indexOf(todo)).apply()
    actions.onAction(TodoViewAction.ChangeCurrentOpenVideoTodo(todo))
}
