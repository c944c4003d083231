package app.todo.ui5

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import app.chat.events.FilesViewModel
import app.todo.view.TodoActiveItems
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.sync.Mutex
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * One row of the reorderable to-do list: the row is its own long-press drag handle while the list
 * is in reorder mode. The start of a drag records the row's index, its end leaves reorder mode.
 */
@Composable
fun ReorderableCollectionItemScope.TodoItemContent(
    lazyScope: LazyItemScope,
    todoData: TodoState,
    index: Int,
    viewModel: TodoListViewModel,
    expandedTaskService: MutableState<Int?>,
    context: Context,
    viewReverseCheck: String,
    todo: Todo,
    expendChecklistTemplateController: FilesViewModel,
    showSheetData: EventSystemState,
    showSheetUtil: EventSystemViewModel,
    autoReverse: Mutex,
    navigator: MutableIntState,
    moveCloudController: Boolean,
    isLastItem: MutableState<Boolean>,
    todoExpandedEventSystem: MutableState<Color>
) {
    val todoState = rememberUpdatedState(todoData)
    val eventState = rememberUpdatedState(showSheetData)
    val interactionSource = remember { MutableInteractionSource() }
    @Suppress("UNCHECKED_CAST")
    val onDragStarted = remember(index) { DragStartHandler(index, expandedTaskService) as (Offset) -> Unit }
    @Suppress("UNCHECKED_CAST")
    val onDragStopped = remember(viewModel) { DragStopHandler(viewModel) as () -> Unit }
    val handle = with(lazyScope) { Modifier.animateItem() }.longPressDraggableHandle(
        enabled = todoData.isMoveActive,
        interactionSource = interactionSource,
        onDragStarted = onDragStarted,
        onDragStopped = onDragStopped
    )
    Box(modifier = handle, contentAlignment = Alignment.TopStart) {
        TodoActiveItems(
            context, viewReverseCheck, index, todo, todoState, viewModel, expendChecklistTemplateController,
            eventState, showSheetUtil, todoExpandedEventSystem.value.value.toLong(), autoReverse, navigator,
            moveCloudController, isLastItem
        )
    }
}
