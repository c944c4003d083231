package app.files.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import app.chat.events.AiChatEvent.OpenFileSignal
import app.chat.events.AiChatEvent.OpenFileSignal as OpenFileSignalAiChat
import app.chat.events.AiChatEvent.OpenFileSignalVideoTodo
import app.chat.events.AiChatEvent.SetPlayerItem
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.files.ui.info.FileInfoSheet
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.colors.toColor
import theme.LocalAppColors
import app.ui.util.OnLifecycleEvent
import app.ui.util.isLandscapeMode
import app.ui.util.screenPadding
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun OpenFileWindow(
    uiState: State<TodoListUiState>,
    uiStateFiles: State<FilesState>,
    filesViewModel: FilesViewModel,
    todoViewModel: TodoListViewModel,
) {
    val themeColors = LocalAppColors.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The cast needs LocalContext to be an Activity itself; any other Context type makes it throw
    // ClassCastException.
    val activity = context as Activity
    val isLandscape = isLandscapeMode()
    // The remember has no key, so "is_dark" is read once while this composable stays in
    // composition; later writes to the preference are not seen here.
    val isDark = remember {
        context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false)
    }

    // Hide the navigation bars in landscape, show them otherwise
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once on entry with the isLandscape value of that
        // moment; a later change of the flag does not rerun it.
        fun setWindowInsets(hideBars: Boolean) {
            val window = activity.window
            // The !! throws if findViewById returns null for the content view.
            val view = activity.findViewById<View>(android.R.id.content)!!
            val controller = WindowCompat.getInsetsController(window, view)

            if (hideBars) {
                controller.hide(WindowInsetsCompat.Type.navigationBars())
                // Hidden bars come back for a while on an edge swipe and then hide again, instead
                // of staying shown.
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                controller.show(WindowInsetsCompat.Type.navigationBars())
            }
        }
        setWindowInsets(isLandscape)
    }

    var isFullScreen by remember { mutableStateOf(false) }

    // Sort files by timestamp
    val filesList = uiStateFiles.value.files.sortedByDescending {
        // The list is rebuilt on every recomposition. The largest timeStamp goes to index 0, so
        // page 0 is the newest: stamps 5, 9, 7 become pages 9, 7, 5.
        it.timeStamp
    }

    // pageCount is a lambda, so the pager reads the size of the filesList captured by this
    // composition.
    val carouselState = rememberPagerState(pageCount = { filesList.size })

    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            // Leaving the stopped state, such as going to the background, resets the player item
            // to 0.
            filesViewModel.onEvent(SetPlayerItem(0))
        }
    }

    // A new State object is made only when the selected file in state changes, and the effect
    // below keys on that object.
    val selectedFile = remember(uiStateFiles.value.selectedFile) {
        mutableStateOf(uiStateFiles.value.selectedFile)
    }
    // indexOf matches by equals. If the selection is not in the sorted list, -1 becomes page 0; if
    // it sits third, the result is 2.
    val selectedIndex = filesList.indexOf(selectedFile.value).takeIf { it != -1 } ?: 0

    // Scroll to selected item when it changes
    LaunchedEffect(selectedFile) {
        // This runs on entry and after each new selection, but not on every recomposition.
        // scrollToPage jumps to the page without animating.
        carouselState.scrollToPage(selectedIndex)
    }

    val color: Color = remember(uiState.value.selectedTodo) {
        val randomColor: RandomColor? = uiState.value.selectedTodo.colorRandom
        randomColor?.toColor() ?: themeColors.accent
    }

    LaunchedEffect(uiStateFiles.value.isFileOpen) {
        // Copies isFileOpen into local state each time the flag changes.
        isFullScreen = uiStateFiles.value.isFileOpen
    }

    if (uiStateFiles.value.isFileOpen) {
        // The handler exists only while isFileOpen is true; otherwise back goes to the next
        // handler. A press resets the player item and then sends OpenFileSignal(false), in that
        // order.
        BackHandler {
            coroutineScope.launch {
                isFullScreen = false
                filesViewModel.onEvent(SetPlayerItem(0))
                filesViewModel.onEvent(OpenFileSignal(false))
            }
        }
    }

    // The info sheet is composed before the Box, so it sits beneath the pager in drawing order
    // while isInfoVisible holds.
    if (uiStateFiles.value.isInfoVisible) {
        FileInfoSheet(uiState, filesViewModel, color, isDark)
    }

    LaunchedEffect(carouselState.currentPage) {
        // Sends FocusWindow with the opposite of the current isFocusWindow. This flips the flag
        // once on entry and again on every page change.
        todoViewModel.onAction(TodoViewAction.FocusWindow(!uiState.value.isFocusWindow))
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(themeColors.background.copy(alpha = 0.8f))
            .screenPadding(if (!uiStateFiles.value.isImmersive) 10 else 0),
        contentAlignment = Alignment.Center
    ) {
        // Pages are keyed by index. Portrait keeps one neighbour page composed on each side;
        // landscape composes only the visible page.
        HorizontalPager(
            state = carouselState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = if (!isLandscapeMode()) 1 else 0,
            key = { it }
        ) { page ->
            val file = filesList[page]
            // Recomputed per currentPage; it is true only for the page that equals it.
            val isCurrentPage = remember(carouselState.currentPage) {
                mutableStateOf(carouselState.currentPage == page)
            }

            // Remember the shown file and report it once the page has settled
            LaunchedEffect(carouselState.currentPage) {
                // Every composed page, neighbours included, launches this effect; only the current
                // page goes on.
                if (!isCurrentPage.value) return@LaunchedEffect
                // If currentPage changes within these 50 ms, the effect is cancelled and
                // restarted. A fast swipe past a page therefore neither stores nor reports it.
                delay(50L)
                // This equals page unless the list holds equal files, in which case the first
                // match wins.
                val index = filesList.indexOf(file)
                // apply() writes in the background. All three windows use the same file and key,
                // so the last settled page of any variant overwrites it.
                activity.getSharedPreferences("open_file_preferences", Context.MODE_PRIVATE).edit()
                    .putInt("open_file_index", index).apply()
                todoViewModel.onAction(TodoViewAction.OpenFile(file))
            }

            // Drawn for every composed page with that page's own file and the shared colour.
            TopBarOpenFiles(
                uiState = uiStateFiles,
                filesViewModel = filesViewModel,
                file = file,
                todoState = uiState,
                todoViewModel = todoViewModel,
                color = color
            )
        }
    }
}


/**
 * Variant for AI chat files. Pages keep the state's order, the colour is always the theme accent,
 * and window and open events go to AIChatsViewModel.
 */
@Composable
fun OpenFileWindowAIChats(
    uiStateFiles: State<FilesState>,
    filesViewModel: FilesViewModel,
    aiChatsViewModel: AIChatsViewModel,
) {
    val themeColors = LocalAppColors.current
    val coroutineScope = rememberCoroutineScope()
    val activity = LocalContext.current as Activity
    val isLandscape = isLandscapeMode()

    // Hide the navigation bars in landscape, show them otherwise
    LaunchedEffect(Unit) {
        fun setWindowInsets(hideBars: Boolean) {
            val window = activity.window
            val view = activity.findViewById<View>(android.R.id.content)!!
            val controller = WindowCompat.getInsetsController(window, view)

            if (hideBars) {
                controller.hide(WindowInsetsCompat.Type.navigationBars())
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                controller.show(WindowInsetsCompat.Type.navigationBars())
            }
        }
        setWindowInsets(isLandscape)
    }

    var isFullScreen by remember { mutableStateOf(false) }

    // toList copies the files in the order given by state, unsorted, so page numbers follow state
    // order rather than timestamps.
    val filesList = uiStateFiles.value.files.toList()

    // Setup carousel state and sync with selected file
    val carouselState = rememberPagerState(pageCount = { filesList.size })

    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            filesViewModel.onEvent(SetPlayerItem(0))
        }
    }

    val selectedFile = remember(uiStateFiles.value.selectedFile) {
        mutableStateOf(uiStateFiles.value.selectedFile)
    }
    // Same rule as in OpenFileWindow: an unknown selection falls back to page 0.
    val selectedIndex = filesList.indexOf(selectedFile.value).takeIf { it != -1 } ?: 0

    // Scroll to selected item when it changes
    LaunchedEffect(selectedFile) {
        carouselState.scrollToPage(selectedIndex)
    }

    val color = themeColors.accent

    LaunchedEffect(uiStateFiles.value.isFileOpen) {
        isFullScreen = uiStateFiles.value.isFileOpen
    }

    LaunchedEffect(carouselState.currentPage) {
        // Sends ToggleWindow with the negation of isWindowOpen, read from the view model when the
        // effect runs: once on entry and once per page change.
        aiChatsViewModel.onEvent(AiChatIntent.ToggleWindow(!aiChatsViewModel.uiState.value.isWindowOpen))
    }

    if (uiStateFiles.value.isFileOpen) {
        BackHandler {
            coroutineScope.launch {
                isFullScreen = false
                filesViewModel.onEvent(SetPlayerItem(0))
                filesViewModel.onEvent(OpenFileSignal(false))
                // Back sends both the general and the AI chat open-file signal with false, the
                // general one first.
                filesViewModel.onEvent(OpenFileSignalAiChat(false))
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(themeColors.background.copy(alpha = 0.8f))
            .screenPadding(if (!uiStateFiles.value.isImmersive) 10 else 0),
        contentAlignment = Alignment.Center
    ) {
        HorizontalPager(
            state = carouselState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = if (!isLandscapeMode()) 1 else 0,
            key = { it }
        ) { page ->
            val file = filesList[page]
            val isCurrentPage = remember(carouselState.currentPage) {
                mutableStateOf(carouselState.currentPage == page)
            }

            // Remember the shown file and report it once the page has settled
            LaunchedEffect(carouselState.currentPage) {
                if (!isCurrentPage.value) return@LaunchedEffect
                delay(50L)
                val index = filesList.indexOf(file)
                activity.getSharedPreferences("open_file_preferences", Context.MODE_PRIVATE).edit()
                    .putInt("open_file_index", index).apply()
                aiChatsViewModel.onEvent(AiChatIntent.OpenFile(file))
            }

            TopBarOpenFiles(
                uiState = uiStateFiles,
                filesViewModel = filesViewModel,
                file = file,
                isUserPremium = aiChatsViewModel.uiState.value.fileCardStyle,
                color = color
            )
        }
    }
}



@Composable
fun OpenFileWindowTodoVideo(
    uiState: State<TodoListUiState>,
    uiStateFiles: State<FilesState>,
    filesViewModel: FilesViewModel,
    todoViewModel: TodoListViewModel,
) {
    val themeColors = LocalAppColors.current
    val coroutineScope = rememberCoroutineScope()
    val activity = LocalContext.current as Activity
    val isLandscape = isLandscapeMode()

    // Hide the navigation bars in landscape, show them otherwise
    LaunchedEffect(Unit) {
        fun setWindowInsets(hideBars: Boolean) {
            val window = activity.window
            val view = activity.findViewById<View>(android.R.id.content)!!
            val controller = WindowCompat.getInsetsController(window, view)

            if (hideBars) {
                controller.hide(WindowInsetsCompat.Type.navigationBars())
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                controller.show(WindowInsetsCompat.Type.navigationBars())
            }
        }
        setWindowInsets(isLandscape)
    }

    var isFullScreen by remember { mutableStateOf(false) }

    // Video todos, newest first
    val filesList = uiState.value.todos.filter { todo ->
        todo.todoType == "videoTodo"
    }.sortedByDescending {
        it.timeStamp
    }

    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            filesViewModel.onEvent(SetPlayerItem(0))
        }
    }

    val carouselState = rememberPagerState(pageCount = { filesList.size })

    val selectedTodo = remember(uiStateFiles.value.selectedVideoTodo) {
        mutableStateOf(uiStateFiles.value.selectedVideoTodo)
    }
    val selectedIndex = filesList.indexOf(selectedTodo.value).takeIf { it != -1 } ?: 0

    // Scroll to selected item when it changes
    LaunchedEffect(selectedTodo) {
        carouselState.scrollToPage(selectedIndex)
    }

    val color: Color = remember(uiState.value.selectedTodo) {
        // The colour comes from selectedTodo, not from selectedVideoTodo, with the theme accent as
        // fallback.
        val randomColor: RandomColor? = uiState.value.selectedTodo.colorRandom
        randomColor?.toColor() ?: themeColors.accent
    }

    LaunchedEffect(uiStateFiles.value.isVideoTodoOpen) {
        isFullScreen = uiStateFiles.value.isVideoTodoOpen
    }

    if (uiStateFiles.value.isVideoTodoOpen) {
        BackHandler {
            coroutineScope.launch {
                isFullScreen = false
                filesViewModel.onEvent(SetPlayerItem(0))
                filesViewModel.onEvent(OpenFileSignalVideoTodo(false))
            }
        }
    }

    LaunchedEffect(carouselState.currentPage) {
        todoViewModel.onAction(TodoViewAction.FocusWindow(!uiState.value.isFocusWindow))
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !uiStateFiles.value.blockOutsideClick,
                onClick = {
                    coroutineScope.launch {
                        // The tap works only while blockOutsideClick is false and shows no ripple.
                        // Unlike back, it sends no SetPlayerItem(0).
                        isFullScreen = false
                        filesViewModel.onEvent(OpenFileSignalVideoTodo(false))
                    }
                }
            )
            .background(themeColors.background.copy(alpha = 0.8f))
            .screenPadding(if (!uiStateFiles.value.isImmersive) 10 else 0),
        contentAlignment = Alignment.Center
    ) {
        // The pager is sized to its content and keeps one neighbour page composed in every
        // orientation. It passes no key, so pages use the pager's default keys.
        HorizontalPager(
            state = carouselState,
            modifier = Modifier.wrapContentSize(),
            beyondViewportPageCount = 1,
            flingBehavior = PagerDefaults.flingBehavior(
                state = carouselState,
                pagerSnapDistance = PagerSnapDistance.atMost(0),
                decayAnimationSpec = rememberSplineBasedDecay(),
                snapAnimationSpec = spring()
            )
        ) { page ->
            val todo = filesList[page]
            val isCurrentPage = remember(carouselState.currentPage) {
                mutableStateOf(carouselState.currentPage == page)
            }

            // Remember the shown video and report it once the page has settled
            LaunchedEffect(carouselState.currentPage) {
                if (!isCurrentPage.value) return@LaunchedEffect
                delay(50L)
                val index = filesList.indexOf(todo)
                activity.getSharedPreferences("open_file_preferences", Context.MODE_PRIVATE).edit()
                    .putInt("open_file_index", index).apply()
                todoViewModel.onAction(TodoViewAction.OpenVideoTodo(todo))
            }

            TopBarOpenFiles(
                uiState = uiStateFiles,
                filesViewModel = filesViewModel,
                todo = todo,
                todoViewModel = todoViewModel,
                color = color
            )
        }
    }
}
