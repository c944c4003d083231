package app.todo.view

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.events.FilesViewModel
import app.icons.IconResource
import app.icons.ThemeColors
import app.todo.ui.VideoTodoActive
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import todo.ui.TodoCard

/**
 * The card of a to-do row: the tick circle, then the to-do's text. Ticking runs
 * [TodoCompletionCoroutine]; a tap on the card selects the row while the selection mode is on and
 * opens the to-do in the editor otherwise. A video to-do's card is its video card ([VideoTodoActive]). Cards take no taps while the list is being reordered.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TodoActiveItemContent(
    uiState: State<TodoListUiState>,
    colors: ThemeColors,
    longClickAction: MutableState<(() -> Unit)?>,
    interactionSource: MutableInteractionSource,
    coroutineScope: CoroutineScope,
    uiEventSystemState: State<EventSystemState>,
    todo: Todo,
    eventSystemViewModel: EventSystemViewModel,
    openedTodo: MutableState<Todo>,
    viewModel: TodoListViewModel,
    density: Density,
    isChecked: MutableState<Boolean>,
    isSelected: MutableState<Boolean>,
    itemHeight: MutableState<Dp>,
    hasNext: MutableState<Boolean>,
    backgroundColor: MutableState<Color>,
    accentColor: Long,
    isEnabled: Boolean,
    isClickable: MutableState<Boolean>,
    filesViewModel: FilesViewModel,
    checkboxInteractionSource: MutableInteractionSource,
    projectID: String,
    counter: MutableState<Int>,
    coroutineMutex: Mutex,
    context: Context,
    isActionEnabled: MutableState<Boolean>,
    isPressed: MutableState<Boolean>
) {
    val id = todo.id.toString()
    val selecting = uiEventSystemState.value.eventSignal
    // The to-do being moved is drawn selected while the list is in reorder mode.
    LaunchedEffect(uiState.value.reorderSignal, uiState.value.reorderItemID) {
        TodoSyncFlagJob(uiState, todo, isSelected).run()
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor.value)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !uiState.value.isMoveActive && isClickable.value,
                onLongClick = longPress(selecting, uiState, eventSystemViewModel, todo, viewModel, isClickable, isPressed),
                onClick = {
                    if (selecting) {
                        eventSystemViewModel.onEvent(
                            if (uiEventSystemState.value.eventList.contains(id)) FocsEvent.RemoveItem(id)
                            else FocsEvent.AddItem(id)
                        )
                    } else {
                        viewModel.openTodoWithSignal(openedTodo.value)
                    }
                }
            )
    ) {
        Row(
            modifier = Modifier.padding(start = 5.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(
                    if (isChecked.value) IconResource.TickCircleFill.resId else IconResource.TickCircleEmpty.resId
                ),
                contentDescription = stringResource(R.string.mark_done),
                tint = if (isPressed.value || isChecked.value) Color(accentColor.toULong()) else colors.textSecondary,
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(36.dp)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = checkboxInteractionSource,
                        indication = null,
                        enabled = isActionEnabled.value && !selecting
                    ) {
                        coroutineScope.launch {
                            // AlarmScheduler set the alarm through the application's AlarmManager, which cancels it here
                            // (one service on a device; Robolectric gives each context its own).
                            TodoCompletionCoroutine(
                                todo, uiState, projectID, counter, coroutineMutex, context.applicationContext, uiEventSystemState,
                                eventSystemViewModel, isChecked, viewModel, isPressed, isSelected
                            )
                        }
                    }
            )
            // A video to-do shows its video card (its tap opens the to-do video window); any other to-do its text.
            if (todo.todoType == "videoTodo") {
                VideoTodoActive(
                    Modifier.weight(1f), todo, uiState, isSelected.value || uiEventSystemState.value.eventList.contains(id), colors,
                    Color(accentColor.toULong()), isEnabled, isClickable, isChecked.value, filesViewModel
                )
            } else if (todo.todoType == "webTodo") {
                // A web to-do's card (image, title, site); its tap opens the page in the explorer (TodoClickAction kind 0).
                TodoCard(Modifier.weight(1f), todo, uiState, isSelected.value || uiEventSystemState.value.eventList.contains(id), colors,
                    backgroundColor.value, false, remember { mutableStateOf(true) }, false)
            } else {
                TodoItem(
                    Modifier.weight(1f), viewModel, todo, isSelected.value || uiEventSystemState.value.eventList.contains(id), colors,
                    isChecked.value
                )
            }
        }
    }
}

/**
 * A long press on a to-do starts the selection with it (the selection bar's delete), through
 * NoteActionLambda kind 0; while selecting, it starts reordering from it (TodoItemAction 0), whose
 * drag handle is the row.
 */
@Suppress("UNCHECKED_CAST")
private fun longPress(
    selecting: Boolean, uiState: State<TodoListUiState>, events: EventSystemViewModel, todo: Todo, viewModel: TodoListViewModel,
    isClickable: MutableState<Boolean>, isPressed: MutableState<Boolean>,
): () -> Unit = if (selecting) TodoItemAction(0, viewModel, todo) else NoteActionLambda(uiState, events, todo, isClickable, isPressed, 0) as () -> Unit
