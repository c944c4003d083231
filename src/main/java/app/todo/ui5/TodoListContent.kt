package app.todo.ui5

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import eventsystem.EventSystemState
import events.EventSystemViewModel
import extras.ThemedStateContent
import app.chat.events.FilesViewModel
import ids.IdGenerator
import keys.TodoKeyLambda
import lambdas.StateContent
import app.icons.ThemeColors
import viewmodel.TodoListState
import app.todo.viewmodel.TodoListViewModel

class TodoListContent(
    val todoState: State<TodoListState>,
    val todos: MutableState<List<Todo>>,
    val reorderableState: Kj.b0_2,
    val viewModel: TodoListViewModel,
    val draggedIndex: MutableState<Int?>,
    val context: Context,
    val text: String,
    val filesViewModel: FilesViewModel,
    val eventState: State<EventSystemState>,
    val eventSystemViewModel: EventSystemViewModel,
    val idGenerator: IdGenerator,
    val extraState: c0.i0_2,
    val isEnabled: Boolean,
    val toggleState: MutableState<Boolean>,
    val loadingColor: Long,
    val theme: ThemeColors
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val state = todoState
        val header = StateContent(state, 1)
        A.q0_2.g(scope, null, k0.b_2(header, 725366283, true), 3)
        if (!state.value.isListHidden) {
            val value = todos.value
            val keyLambda = TodoKeyLambda(12)
            val size = value.size
            val key = W.m0_2(1, keyLambda, value)
            val contentType = B.Q0_2(value, 5)
            val entry = TodoListEntry(
                value, reorderableState, state, viewModel, draggedIndex, context, text, filesViewModel,
                eventState, eventSystemViewModel, idGenerator, extraState, isEnabled, toggleState
            )
            scope.items(size, key, contentType, k0.b_2(entry, -1091073711, true))
        }
        // The loading row and the item after it are added together, and only while more items are
        // loading.
        if (state.value.isLoadingMore) {
            val loadingItem = LoadingItem(loadingColor)
            A.q0_2.g(scope, null, k0.b_2(loadingItem, -1963633827, true), 3)
            A.q0_2.g(scope, null, TodoListItems.afterLoading, 3)
        }
        if (state.value.showsExtra) {
            val extraItem = ThemedStateContent(state, theme)
            A.q0_2.g(scope, null, k0.b_2(extraItem, -1525927650, true), 3)
        }
        // Always added last, even for a hidden or empty list.
        A.q0_2.g(scope, null, TodoListItems.listEnd, 3)
    }
}
