package app.todo.ui5

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.events.FilesViewModel
import app.icons.ThemeColors
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.ui.modifier.scaledHeight
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.sync.Mutex
import sh.calvin.reorderable.ReorderableLazyListState

/** The fixed rows of the to-do list that [TodoListContent] adds. */
object TodoListItems {

    /** A gap under the loading row. */
    val afterLoading: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.scaledHeight(10.dp))
    }

    /** The list's last row, a gap that keeps the last to-do clear of the screen's bottom buttons. */
    val listEnd: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.scaledHeight(20.dp))
    }
}

/** The to-do list's rows, in the order [TodoListContent] adds them. */
fun LazyListScope.todoListItems(
    todoState: State<TodoState>,
    todos: MutableState<List<Todo>>,
    reorderableState: ReorderableLazyListState,
    viewModel: TodoListViewModel,
    draggedIndex: MutableState<Int?>,
    context: Context,
    text: String,
    filesViewModel: FilesViewModel,
    eventState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel,
    mutex: Mutex,
    counter: MutableIntState,
    isEnabled: Boolean,
    isLastItem: MutableState<Boolean>,
    loadingColor: Long,
    theme: ThemeColors
) = TodoListContent(
    todoState, todos, reorderableState, viewModel, draggedIndex, context, text, filesViewModel,
    eventState, eventSystemViewModel, mutex, counter, isEnabled, isLastItem, loadingColor, theme
)(this)
