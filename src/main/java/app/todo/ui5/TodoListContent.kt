package app.todo.ui5

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import extras.ThemedStateContent
import app.chat.events.FilesViewModel
import kotlinx.coroutines.sync.Mutex
import keys.TodoKeyLambda
import lambdas.StateContent
import app.icons.ThemeColors
import app.todo.viewmodel.TodoState as TodoListState
import app.todo.viewmodel.TodoListViewModel
import androidx.compose.runtime.MutableIntState
import sh.calvin.reorderable.ReorderableLazyListState

class TodoListContent(
    val todoState: State<TodoListState>,
    val todos: MutableState<List<Todo>>,
    val reorderableState: ReorderableLazyListState,
    val viewModel: TodoListViewModel,
    val draggedIndex: MutableState<Int?>,
    val context: Context,
    val text: String,
    val filesViewModel: FilesViewModel,
    val eventState: State<EventSystemState>,
    val eventSystemViewModel: EventSystemViewModel,
    val idGenerator: Mutex,
    val extraState: MutableIntState,
    val isEnabled: Boolean,
    val toggleState: MutableState<Boolean>,
    val loadingColor: Long,
    val theme: ThemeColors
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val state = todoState
        val header = StateContent(state, 1)
        // The header is added before any check on the state, so it is always the first item.
        scope.item { header(this) }
        if (!state.value.isListHidden) {
            val value = todos.value
            val keyLambda = TodoKeyLambda(12)
            val size = value.size
            val key: (Int) -> Any = { keyLambda(value[it]) }
            val contentType: (Int) -> Any? = { null }
            val entry = TodoListEntry(
                value, reorderableState, state, viewModel, draggedIndex, context, text, filesViewModel,
                eventState, eventSystemViewModel, idGenerator, extraState, isEnabled, toggleState
            )
            scope.items(size, key, contentType) { entry(this, it) }
        }
        if (state.value.isLoadingMore) {
            val loadingItem = LoadingItem(loadingColor)
            scope.item { loadingItem(this) }
            scope.item(content = TodoListItems.afterLoading)
        }
        if (state.value.showsExtra) {
            val extraItem = ThemedStateContent(state, theme)
            scope.item { extraItem(this) }
        }
        // The list-end item is added after every condition, so it always closes the list.
        scope.item(content = TodoListItems.listEnd)
    }
}
