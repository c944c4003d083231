package app.todo.ui5

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.chat.events.FilesViewModel
import app.icons.LocalThemeColors
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.sync.Mutex
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * One row of the to-do list built by [TodoListContent]: the to-do at the row's index, drawn by
 * [TodoItemContent] inside a reorderable item keyed by the to-do's id (as [TodoItemContent2] does
 * for TodoReorderList). [isLastItem] is the list's shared flag; the row's accent is remembered here.
 */
class TodoListEntry(
    val todos: List<Todo>,
    val reorderableState: ReorderableLazyListState,
    val todoState: State<TodoState>,
    val viewModel: TodoListViewModel,
    val draggedIndex: MutableState<Int?>,
    val context: Context,
    val text: String,
    val filesViewModel: FilesViewModel,
    val eventState: State<EventSystemState>,
    val eventSystemViewModel: EventSystemViewModel,
    val mutex: Mutex,
    val counter: MutableIntState,
    val isEnabled: Boolean,
    val isLastItem: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val accent = LocalThemeColors.current.darkAccent
        val backgroundColor = remember(accent) { mutableStateOf(accent) }
        val todo = todos[index]
        with(itemScope) {
            ReorderableItem(state = reorderableState, key = todo.id!!) {
                TodoItemContent(
                    lazyScope = itemScope,
                    todoData = todoState.value,
                    index = index,
                    viewModel = viewModel,
                    expandedTaskService = draggedIndex,
                    context = context,
                    viewReverseCheck = text,
                    todo = todo,
                    expendChecklistTemplateController = filesViewModel,
                    showSheetData = eventState.value,
                    showSheetUtil = eventSystemViewModel,
                    autoReverse = mutex,
                    navigator = counter,
                    moveCloudController = isEnabled,
                    isLastItem = isLastItem,
                    todoExpandedEventSystem = backgroundColor
                )
            }
        }
    }
}
