/*
 * Effect body that commits a pending drag reorder. Once no item is being dragged and both
 * fromIndex and toIndex hold values, it sends MoveItem(from, to) and clears both values. While a
 * drag is still going on, or either index is null, nothing changes and the values stay for a later
 * run.
 */
package app.todo.ui5

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.todo.viewmodel.TodoViewAction as TodoListEvent
import app.todo.viewmodel.TodoListViewModel

class TodoScrollToEndEffect(
    val reorderableState: sh.calvin.reorderable.ReorderableLazyListState,
    val fromIndex: MutableState<Int?>,
    val toIndex: MutableState<Int?>,
    val viewModel: TodoListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Commit the pending move once dragging has ended
        if (!reorderableState.isAnyItemDragging) {
            if (fromIndex.value != null) {
                if (toIndex.value != null) {
                    val from = fromIndex.value!!
                    val to = toIndex.value!!
                    viewModel.onEvent(TodoListEvent.MoveItem(from, to))
                    // Both indices are cleared after sending, so a later run of the effect does
                    // not send the same move again.
                    fromIndex.value = null
                    toIndex.value = null
                }
            }
        }
    }
}
