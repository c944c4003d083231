package app.todo.ui5

import Kj.b0_2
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
import app.todo.actions.TodoActions
import app.todo.session.TodoSession
import app.icons.ThemeColors
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.ui.responsive.listContainer
import bj.b_2

@Composable
fun AnimatedVisibilityScope.BlockTimerVisibility(
    isExpanded: Boolean,
    listState: LazyListState,
    uiState: State<TodoState>,
    selectedState: MutableState<Boolean>,
    events: b0_2,
    viewModel: TodoListViewModel,
    context: Context,
    title: String,
    session: TodoSession,
    settingsState: State<Boolean>,
    actions: TodoActions,
    editingState: MutableState<Boolean>,
    payload: b_2,
    isDarkTheme: Boolean,
    time: Long,
    themeColors: ThemeColors,
    expandedState: MutableState<Boolean>,
    selectedIndex: MutableIntState
) {
    LazyColumn(
        modifier = Modifier.listContainer().fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = 4.dp, bottom = if (!isExpanded) 60.dp else 150.dp)
    ) {
        todoListItems(
            uiState, selectedState, events, viewModel, expandedState, context, title, session,
            settingsState, actions, payload, selectedIndex, isDarkTheme, editingState, time, themeColors
        )
    }
}
