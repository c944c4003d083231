package app.todo.view

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.chat.events.FilesViewModel
import app.icons.LocalThemeColors
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

@Composable
@JvmName("TodoActiveItem")
fun TodoActiveItems(
    context: Context,
    projectID: String,
    itemCount: Int,
    todo: Todo,
    uiState: State<TodoListUiState>,
    viewModel: TodoListViewModel,
    filesViewModel: FilesViewModel,
    uiEventSystemState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel,
    itemValue: Long,
    coroutineMutex: Mutex,
    counter: MutableState<Int>,
    isEnabled: Boolean,
    isLastItem: MutableState<Boolean>,
) {
    val themeColors = LocalThemeColors.current
    val density = LocalDensity.current

    val itemHeight = remember { mutableStateOf(0.dp) }
    // The last item starts hidden so that the effect below can flip it to visible and
    // AnimatedVisibility plays its enter animation; other rows start visible and appear without
    // animating.
    var isVisible by remember { mutableStateOf(!isLastItem.value) }

    LaunchedEffect(Unit) {
        if (isLastItem.value) {
            isVisible = true
        }
    }

    val interactionSource = remember { MutableInteractionSource() }
    val checkboxInteractionSource = remember { MutableInteractionSource() }

    val isChecked = remember { mutableStateOf(todo.done) }
    val isPressed = remember { mutableStateOf(false) }
    val isActionEnabled = remember { mutableStateOf(true) }
    val isExpanded = remember { mutableStateOf(true) }
    val isClickable = remember { mutableStateOf(true) }

    // Any press is cleared on the next effect run, so isPressed acts as a one-shot signal rather
    // than a held state.
    LaunchedEffect(isPressed.value) {
        if (isPressed.value) {
            isPressed.value = false
        }
    }

    // Hides the item once the event system asks for its removal
    if (uiEventSystemState.value.removeMode &&
        uiEventSystemState.value.eventList.contains(todo.id.toString())
    ) {
        // This runs during composition, so it applies on every recomposition in which remove mode
        // is on and the id is still listed.
        isVisible = false
        eventSystemViewModel.onEvent(FocsEvent.RemoveItem(todo.id.toString()))
    }

    // Keyed on the highlight flag and the event list's size, so the colour is rebuilt only when
    // one of those two values changes.
    val backgroundColor = remember(
        uiEventSystemState.value.highlightMode,
        uiEventSystemState.value.eventList.size
    ) {
        mutableStateOf(
            if (uiEventSystemState.value.highlightMode &&
                uiEventSystemState.value.eventList.contains(todo.id.toString())
            ) themeColors.highlight.copy(alpha = 0.2f) else themeColors.background
        )
    }

    // A new scope is created on every recomposition
    val scope = CoroutineScope(Dispatchers.Main + Job())

    val currentTodo = remember(todo.id) { mutableStateOf(todo) }
    val isSelected = remember { mutableStateOf(false) }

    // Leaving edit mode clears any selection made while editing.
    LaunchedEffect(uiState.value.editMode) {
        if (!uiState.value.editMode) {
            isSelected.value = false
        }
    }

    val hasNext = remember(uiState.value.todos) {
        mutableStateOf(itemCount < uiState.value.todos.size - 1)
    }

    LaunchedEffect(todo) {
        currentTodo.value = todo
    }

    val onCheckedAction = remember(uiState.value.editMode, getBooleanState(isChecked)) {
        val action: (() -> Unit)? = if (!isChecked.value) {
            if (uiState.value.editMode) {
                null
            } else {
                { viewModel.onEvent(TodoViewAction.Update(currentTodo.value)) }
            }
        } else {
            {
                isChecked.value = false
                isSelected.value = false
            }
        }
        mutableStateOf(action)
    }

    AnimatedVisibility(
        visible = isVisible,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        TodoActiveItemContent(
            uiState,
            themeColors,
            onCheckedAction,
            interactionSource,
            scope,
            uiEventSystemState,
            todo,
            eventSystemViewModel,
            currentTodo,
            viewModel,
            density,
            isChecked,
            isSelected,
            itemHeight,
            hasNext,
            backgroundColor,
            itemValue,
            isEnabled,
            isClickable,
            filesViewModel,
            checkboxInteractionSource,
            projectID,
            counter,
            coroutineMutex,
            context,
            isActionEnabled,
            isPressed
        )
    }
}

/**
 * Writes z into the given state holder.
 */
fun setBooleanState(k0_: MutableState<Boolean>, z: Boolean) {
    k0_.value = z
}

/**
 * Reads the current value of the given state holder.
 */
fun getBooleanState(k0_: MutableState<Boolean>): Boolean {
    return k0_.value
}
