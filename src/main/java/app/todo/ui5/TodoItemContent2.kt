package app.todo.ui5

import app.todo.viewmodel.TodoState as TodoUiState
import app.todo.viewmodel.TodoListViewModel as TodoViewModel
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.sync.Mutex as b_2
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import app.chat.events.FilesViewModel as SheetEventSystem
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

class TodoItemContent2(
    val todoList : List<Todo>,
    val reverseItem: ReorderableLazyListState,
    val todoDataState : State<TodoUiState>,
    val viewModel: TodoViewModel,
    val expandedTaskService: MutableState<Int?>,
    val context: Context,
    val viewReverseCheck: String,
    val expendChecklistTemplateController: SheetEventSystem,
    val showSheetData: State<EventSystemState>,
    val showSheetUtil: EventSystemViewModel,
    val autoReverse: b_2,
    val navigator: MutableIntState,
    val moveCloudController: Boolean,
    val todoExtendEventSystem: MutableState<Color>
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val isLastItem = remember(index, todoDataState.value.todoListLive.size) {
            mutableStateOf(index == todoDataState.value.todoListLive.size - 1)
        }
        val todo = todoList[index]
        val id = todo.id!!
        with(itemScope) {
            ReorderableItem(
                state = reverseItem,
                key = id
            ) {
                TodoItemContent(
                    lazyScope = itemScope,
                    todoData = todoDataState.value,
                    index = index,
                    viewModel = viewModel,
                    expandedTaskService = expandedTaskService,
                    context = context,
                    viewReverseCheck = viewReverseCheck,
                    todo = todo,
                    expendChecklistTemplateController = expendChecklistTemplateController,
                    showSheetData = showSheetData.value,
                    showSheetUtil = showSheetUtil,
                    autoReverse = autoReverse,
                    navigator = navigator,
                    moveCloudController = moveCloudController,
                    isLastItem = isLastItem,
                    todoExpandedEventSystem = todoExtendEventSystem
                )
            }
        }
    }
}
