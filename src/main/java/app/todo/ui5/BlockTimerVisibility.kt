package app.todo.ui5

import sh.calvin.reorderable.ReorderableLazyListState as b0_2
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import eventsystem.EventSystemViewModel as TodoActions
import app.chat.events.FilesViewModel as TodoSession
import app.icons.ThemeColors
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.ui.responsive.listContainer
import kotlinx.coroutines.sync.Mutex as b_2
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import eventsystem.EventSystemState

@Composable
fun AnimatedVisibilityScope.BlockTimerVisibility(
    isExpanded: Boolean,
    listState: LazyListState,
    uiState: State<TodoState>,
    selectedState: MutableState<List<Todo>>,
    events: b0_2,
    viewModel: TodoListViewModel,
    context: Context,
    title: String,
    session: TodoSession,
    settingsState: State<EventSystemState>,
    actions: TodoActions,
    editingState: MutableState<Boolean>,
    payload: b_2,
    isDarkTheme: Boolean,
    time: Long,
    themeColors: ThemeColors,
    expandedState: MutableState<Int?>,
    selectedIndex: MutableIntState
) {
    // The top inset is a fixed 4dp. The bottom inset is 60dp when collapsed and 150dp when
    // isExpanded is true, giving extra space below the last item.
    LazyColumn(
        modifier = Modifier.listContainer().fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = 4.dp, bottom = if (!isExpanded) 60.dp else 150.dp)
    ) {
        // The arguments are positional and follow a different order from this function's
        // parameters (expandedState moves to fifth place), so a change to either signature must be
        // matched here.
        todoListItems(
            uiState, selectedState, events, viewModel, expandedState, context, title, session,
            settingsState, actions, payload, selectedIndex, isDarkTheme, editingState, time, themeColors
        )
    }
}
