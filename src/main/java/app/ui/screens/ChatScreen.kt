package app.ui.screens

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui4.renderIconButton as renderBannerButton
import app.bottomsheet.AccessController as ContentController
import eventsystem.EventSystemViewModel
import app.chat.events.FilesViewModel
import app.host.screenHost
import app.icons.ThemeLocals.LocalTheme
import app.subscription.SubscriptionRedirect
import app.todo.viewmodel.TodoListViewModel
import app.window.rememberInsetsWindow
import app.chat.actions.FocusToggle
import app.colors.parseColor
import app.files.ui.projectColor
import app.selravio.ui2.FocusSheetContent

@Composable
fun ChatScreen(
    todoViewmodel: TodoListViewModel = hiltViewModel(),
    chatviewhost: FilesViewModel = hiltViewModel(),
    idViewmodel: EventSystemViewModel = hiltViewModel()
) {
    // Shared by the floating button and the content, so either can toggle the options; it starts
    // false and survives recomposition.
    val showOptions = remember { mutableStateOf(false) }
    val state = todoViewmodel.uiState
    val chatState = chatviewhost.uiState
    val idState = idViewmodel.uiState
    // Keyed on the project, so a new project replaces the holder and discards any local edit; a
    // project id of 7 gives "7".
    val projectId = remember(state.value.project) {
        mutableStateOf(state.value.project.id.toString())
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    // Throws ClassCastException if the composition's Context is not an Activity.
    val activity = LocalContext.current as Activity
    val theme = LocalTheme.current
    // Read once and remembered without keys, so a later change to is_dark shows only after the
    // screen leaves composition; a missing key means false.
    val isDark = remember {
        val sp = activity.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
        sp.getBoolean("is_dark", false)
    }
    // A mutable copy that is rebuilt whenever the item list changes, so edits to it last only
    // until the view model emits a new list.
    val items = remember(state.value.items) {
        mutableStateOf(state.value.items.toMutableList())
    }

    LaunchedEffect(state.value.project) {
        todoViewmodel.onProjectChanged(state.value.project)
    }
    // Reruns when either key changes and cancels a call that is still running.
    LaunchedEffect(state.value.activityUpdate, state.value.activityUpdateExtra) {
        todoViewmodel.onActivityUpdate(activity, state.value)
    }
    LaunchedEffect(state.value.chatUpdate) {
        chatviewhost.onChatUpdate(state.value, chatState.value)
    }

    val insetWindow = rememberInsetsWindow(activity)
    val view = insetWindow?.window?.decorView
    // Below API 30 no controller is fetched, so the value is null.
    val windowInsetsController = if (Build.VERSION.SDK_INT >= 35) {
        insetWindow?.window?.insetsController
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        insetWindow?.window?.insetsController
    } else {
        null
    }

    // Three separate sheet controllers: primary goes to the floating button and the content,
    // secondary only to the content, and focusSheet to the top bar and the bottom overlay.
    val primaryController = remember { ContentController() }
    val secondaryController = remember { ContentController() }
    val focusSheet = remember { ContentController() }

    // BackHandler is registered only while the signal is set, so back then closes the signal
    // instead of leaving the screen.
    if (idState.value.eventSignal) {
        BackHandler {
            idViewmodel.closeEventSignal()
        }
    }

    if (state.value.showSubscription) {
        SubscriptionRedirect(state.value.user?.subscriptionID, isDark) {
            state.value.let { todoViewmodel.createTodo(it.projectName, null, it.projectID, it.reminderStatus, it.time, it.date, 0, "text", it.todoMediaItemSingle, false, "manual") }
        }
    }

    if (state.value.insufficientFCoinDialogSignal) {
        renderBannerButton(isDark, state, todoViewmodel)
    }
    // Both callback arguments are ignored; each call only changes the pager id.
    screenHost { _, _ ->
        todoViewmodel.changePagerId()
    }
    val backgroundColor = theme.background()
    Box(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { FocusToggle(state, todoViewmodel, focusSheet) },
            floatingActionButton = {
                ChatFloatingButton(
                    state,
                    chatState,
                    showOptions,
                    isDark,
                    theme,
                    todoViewmodel,
                    items,
                    primaryController
                )
            },
            floatingActionButtonPosition = FabPosition.End,
            isFloatingActionButtonDocked = true,
            backgroundColor = theme.background()
        ) { padding ->
            ChatContent(
                padding,
                theme,
                state,
                chatState,
                primaryController,
                scope,
                keyboardController,
                todoViewmodel,
                secondaryController,
                isDark,
                chatviewhost,
                idState,
                idViewmodel,
                items,
                projectId,
                showOptions
            )
        }
        // Placed after the Scaffold in the Box, so the focus sheet draws on top of it at the
        // bottom center.
        if (focusSheet.isVisible()) {
            Box(Modifier.align(Alignment.BottomCenter)) {
                FocusSheetContent(state, todoViewmodel, isDark, focusSheet, parseColor(state.value.projectColor).value.toLong())
            }
        }
    }
}
