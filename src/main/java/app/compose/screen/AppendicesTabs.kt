package app.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.files.ui.FilesListContent
import app.files.ui.OpenFileWindow
import app.files.ui.OpenFileWindowTodoVideo
import app.files.ui.isVideoTodoOpen
import app.icons.LocalThemeColors
import app.icons.ThemeColors
import app.plans.ui2.showPlans
import feature.notes.ui.NotesScreen
import app.todo.ui5.TodoReorderList
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction
import app.ui.components.AppText
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/** The project's to-dos, as the to-do tab of the appendices pager. */
@Composable
fun TodoTopBar(
    uiState: State<TodoState>,
    viewModel: TodoListViewModel,
    projectID: String,
    color: Long,
    uiEventSystemState: State<EventSystemState>,
    eventViewModel: EventSystemViewModel,
    isEnabled: Boolean,
    filesViewModel: FilesViewModel,
) = Box(Modifier.fillMaxSize()) {
    TodoReorderList(uiState, viewModel, projectID, Color(color.toULong()), uiEventSystemState, eventViewModel,
        uikit.isDarkTheme(), filesViewModel, Modifier.fillMaxSize().padding(top = uiState.value.topBarPadding))
    // A video to-do tapped in the list opens over it in the to-do video window.
    if (filesViewModel.uiState.value.isVideoTodoOpen) OpenFileWindowTodoVideo(uiState, filesViewModel.uiState, filesViewModel, viewModel)
}

/** The project's notes, newest first, as the notes screen shows them. */
@Composable
fun NotesSelection(uiState: State<TodoState>, isEnabled: Boolean, uiEventSystemState: State<EventSystemState>, viewModel: EventSystemViewModel) =
    Box(Modifier.padding(top = uiState.value.topBarPadding)) { NotesScreen(uiState, isEnabled, uiEventSystemState, viewModel) }

/** The project's plans, as the plans screen shows them. */
@Composable
fun Root(uiState: State<TodoState>, isEnabled: Boolean, uiEventSystemState: State<EventSystemState>, viewModel: EventSystemViewModel) =
    Box(Modifier.padding(top = uiState.value.topBarPadding)) { showPlans(uiState, isEnabled, uiEventSystemState, viewModel) }

/** The project's AI chats, newest first, as the chat list shows them: a tap opens the chat. */
@Composable
fun ManageAIChat(uiState: State<TodoState>, isEnabled: Boolean, uiEventSystemState: State<EventSystemState>, viewModel: EventSystemViewModel) =
    Box(Modifier.padding(top = uiState.value.topBarPadding)) { chatitem.ChatScreen(uiState, isEnabled, uiEventSystemState, viewModel) }

/** The project's files, as the files list shows them, and the file window over them while a file is open. */
@Composable
fun FilesSelection(
    uiState: State<TodoState>,
    filesUIState: State<FilesState>,
    filesViewModel: FilesViewModel,
    isEnabled: Boolean,
    uiEventSystemState: State<EventSystemState>,
    todoViewModel: TodoListViewModel,
    viewModel: EventSystemViewModel,
) = Box(Modifier.padding(top = uiState.value.topBarPadding)) {
    FilesListContent(uiState, filesUIState, filesViewModel, isEnabled, uiEventSystemState, viewModel)
    // A file tapped in the list opens over it in the file window.
    if (filesUIState.value.openFileSignal) OpenFileWindow(uiState, filesUIState, filesViewModel, todoViewModel)
}

/** The apps and web sites the project blocks while it runs. */
@Composable
fun RestrictionsSelection(uiState: State<TodoState>) {
    val apps = uiState.value.blockAppList
    val sites = uiState.value.blockWebList
    NameList(
        uiState,
        (if (apps.isEmpty()) emptyList() else listOf(stringResource(R.string.appendices_blocked_apps)) + apps) +
            (if (sites.isEmpty()) emptyList() else listOf(stringResource(R.string.appendices_blocked_sites)) + sites)
    )
}

/** Names one under another, below the bar that covers the top of the page. */
@Composable
private fun NameList(uiState: State<TodoState>, names: List<String>) {
    val colors = LocalThemeColors.current
    LazyColumn(Modifier.fillMaxSize().padding(top = uiState.value.topBarPadding)) {
        items(names) { name -> AppText(text = name, modifier = Modifier.fillMaxWidth().padding(12.dp), fontSize = 16, color = colors.text) }
    }
}

/** The tab menu: one entry per tab title, the current page's in bold; a pick scrolls to it. */
@Composable
fun AppendicesTabMenu(
    uiState: State<TodoState>,
    isEnabled: Boolean,
    colorScheme: ThemeColors,
    color: Long,
    viewModel: TodoListViewModel,
    tabTitles: List<String>,
    pagerState: PagerState,
    onTabSelected: (Int) -> Unit,
) {
    Column(Modifier.fillMaxWidth().background(colorScheme.backgroundColor)) {
        tabTitles.forEachIndexed { index, title ->
            AppText(
                text = title,
                modifier = Modifier.fillMaxWidth().clickable(enabled = isEnabled) {
                    onTabSelected(index)
                    closeTabMenu(viewModel)
                }.padding(10.dp),
                fontSize = 16,
                fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal,
                color = if (pagerState.currentPage == index) Color(color.toULong()) else colorScheme.text,
            )
        }
    }
}

/** Tells how many items are over the free plan's limit. */
@Composable
fun SubscriptionWarning(color: Long, uiState: State<TodoState>, isEnabled: Boolean) =
    AppText(
        text = stringResource(R.string.appendices_over_limit, uiState.value.overLimitCount),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
        color = Color(color.toULong()),
    )

/** The bar over the pager covers the top of each list: its height becomes the lists' top padding. */
fun reportBottomBarHeight(coordinates: LayoutCoordinates, density: Density, viewModel: TodoListViewModel) =
    viewModel.onEvent(TodoViewAction.CollectTopBarPadding(with(density) { coordinates.size.height.toDp() }))

fun closeTabMenu(viewModel: TodoListViewModel) = viewModel.onEvent(TodoViewAction.ShowTabMenu(false))

fun TodoListViewModel.interstitialAdSignal(signal: Boolean) = onEvent(TodoViewAction.InterstitialAdSignal(signal))

/** Items are being picked on the project page while the event screen is open. */
val EventSystemState.isSelectionMode: Boolean get() = eventSignal

val EventSystemState.isDeleting: Boolean get() = deleteStatusAnimation

fun cancelSelection(
    uiEventSystemState: State<EventSystemState>,
    uiState: State<TodoState>,
    eventViewModel: EventSystemViewModel,
    filesUIState: State<FilesState>,
) = eventViewModel.onEvent(FocsEvent.CloseEventSignal)

/**
 * Deletes the picked items of the current tab: ArchiveMenuAction kind 3 deletes picked
 * to-dos at once (DeleteTodoAll) and asks through its confirm dialog for the other tabs' items.
 */
fun deleteSelection(
    uiState: State<TodoState>,
    eventViewModel: EventSystemViewModel,
    uiEventSystemState: State<EventSystemState>,
    viewModel: TodoListViewModel,
) = app.archive.menu.ArchiveMenuAction(uiState, eventViewModel, uiEventSystemState, viewModel, 3)()

/**
 * The plans tab's selection-bar action: clones the picked plans of the project (the app's
 * StateUpdater kind 0, which sends ClonePlanAll with the project's plans and the picked ids).
 */
fun movePlans(eventViewModel: EventSystemViewModel, uiState: State<TodoState>, uiEventSystemState: State<EventSystemState>) =
    StateUpdater(0, eventViewModel, uiState, uiEventSystemState).invoke()

fun selectAll(eventViewModel: EventSystemViewModel) = eventViewModel.selectAll()
