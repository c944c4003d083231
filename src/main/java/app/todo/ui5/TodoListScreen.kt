package app.todo.ui5

import app.todo.viewmodel.TodoState as TodoUiState
import app.todo.viewmodel.TodoListViewModel as TodoViewModel
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.sync.Mutex
import app.icons.LocalThemeColors as LocalAppColors
import app.chat.events.FilesViewModel as SheetEventSystem
import sh.calvin.reorderable.rememberReorderableLazyListState
import app.ui.modifier.adaptivePadding
import app.ui.modifier.enterAnimation
import app.ui.modifier.isLargeScreen

@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("TodoReorderList")
fun TodoReorderList(
    uiState: State<TodoUiState>,
    todoDataController: TodoViewModel,
    projectId: String,
    colorWithLightAlpha: Color,
    uiEventSystemState: State<EventSystemState>,
    todoDraggedEventSystem: EventSystemViewModel,
    isDark: Boolean,
    showSheetEventSystem: SheetEventSystem,
    modifier: Modifier?
) {
    // This is read during composition, so showing or hiding the keyboard recomposes the list. Each
    // row receives it as its moveCloudController argument.
    val isImeVisible = WindowInsets.isImeVisible
    val context = LocalContext.current
    val appColors = LocalAppColors.current
    val alphaLongValue = remember(isDark) {
        mutableStateOf(if (isDark) appColors.darkAccent else colorWithLightAlpha)
    }
    val todoList = remember(uiState.value.todoListLive) {
        mutableStateOf(uiState.value.todoListLive)
    }
    // This runs on first composition and again whenever reloadRequested changes, so loadTodos is
    // called at least once each time the screen is entered.
    LaunchedEffect(uiState.value.reloadRequested) {
        todoDataController.loadTodos()
    }
    //Drag Selection Controller & expande Controller
    val defaultDragState = remember { mutableStateOf<Int?>(null) }
    // Holds the drop target index during a drag. Null means no move is pending.
    val expandedTaskService = remember { mutableStateOf<Int?>(null) }
    val lazyListState = rememberLazyListState()
    // Called for each step of a drag. It changes only the local copy; the view model hears of the
    // move only after the drag ends.
    val reorderableState = rememberReorderableLazyListState(lazyListState) { from, to ->
        todoList.value = todoList.value.toMutableList().apply {
            // removeAt runs before add. With [A, B, C, D] and a move from 0 to 2, removing A gives
            // [B, C, D], and inserting it at 2 gives [B, C, A, D].
            add(to.index, removeAt(from.index))
        }
        expandedTaskService.value = to.index
    }
    // Commits the move once dragging has ended
    LaunchedEffect(reorderableState.isAnyItemDragging) {
        // The effect restarts whenever the dragging flag flips. It commits only on the change to
        // not dragging with a target recorded, so a drag that never moved leaves the target null
        // and commits nothing.
        val target = expandedTaskService.value
        if (!reorderableState.isAnyItemDragging && target != null) {
            // The source index comes from defaultDragState, which every row receives as its
            // expandedTaskService. Here it is only read and then cleared, and it may still be null
            // when passed to move.
            todoDataController.move(defaultDragState.value, target)
            defaultDragState.value = null
            expandedTaskService.value = null
        }
    }
    // While a move is active, a back press cancels the move instead of leaving the screen.
    if (uiState.value.isMoveActive) {
        BackHandler {
            todoDataController.cancelMove()
        }
    }
    // This Mutex and the counter below are remembered once and given to every row, so all rows
    // share the same lock and the same count.
    val autoReverse = remember { Mutex() }
    val navigator = remember { mutableIntStateOf(0) }
    if (navigator.intValue > 0) {
        // Swallows back presses while the counter is positive
        BackHandler {}
    }
    LaunchedEffect(uiState.value.scrollRequested) {
        // Comparing with true skips both null and false. onScrollHandled is called only after
        // animateScrollToItem returns from scrolling to the first item.
        if (uiState.value.scrollRequested == true) {
            lazyListState.animateScrollToItem(0)
            todoDataController.onScrollHandled()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // A null modifier falls back to Modifier. On large screens, 50 dp of padding is added on
        // each side.
        Column(
            modifier = (modifier ?: Modifier)
                .background(appColors.background)
                .enterAnimation(durationMillis = 1000)
                .adaptivePadding(
                    start = if (isLargeScreen()) 50.dp else 0.dp,
                    end = if (isLargeScreen()) 50.dp else 0.dp
                )
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center)
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The list shows only when loading has finished without an error. When
                    // hasError is set, neither the list nor the spinner is shown. Both fade in and
                    // out over 500 ms.
                    AnimatedVisibility(
                        visible = !uiState.value.isLoading && !uiState.value.hasError,
                        enter = fadeIn(tween(500)),
                        exit = fadeOut(tween(500))
                    ) {
                        LazyColumn(
                            state = lazyListState,
                            modifier = Modifier.fillMaxSize()
                        ) {
                            items(
                                count = todoList.value.size,
                                key = { todoList.value[it].id!! },
                                itemContent = { index -> TodoItemContent2(
                                    todoList.value,
                                    reorderableState,
                                    uiState,
                                    todoDataController,
                                    defaultDragState,
                                    context,
                                    projectId,
                                    showSheetEventSystem,
                                    uiEventSystemState,
                                    todoDraggedEventSystem,
                                    autoReverse,
                                    navigator,
                                    isImeVisible,
                                    alphaLongValue
                                )(this, index) }
                            )
                        }
                    }
                    // The spinner is shown only while loading without an error. Its track colour
                    // matches the screen background.
                    AnimatedVisibility(
                        visible = uiState.value.isLoading && !uiState.value.hasError,
                        enter = fadeIn(tween(500)),
                        exit = fadeOut(tween(500))
                    ) {
                        CircularProgressIndicator(
                            color = colorWithLightAlpha,
                            trackColor = appColors.background
                        )
                    }
                }
            }
        }
    }
}
