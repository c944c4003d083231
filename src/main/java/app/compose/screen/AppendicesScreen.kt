package app.compose.screen

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ads2.InterstitialAd
import app.bottomsheet.AccessController
import com.veldelix.focs.R
import common.isDarkTheme
import common.responsiveHeight
import common.responsivePadding
import eventbar.EventActionBar
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import limits.CreateAILimitInfo
import app.progress.LoadingIndicator
import app.ui4.SummarySection
import svg.SVGHeader
import text.CustomText
import theme.LocalThemeColors
import todo.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction
import utils.rememberActivity

/**
 * Reads uiState, filesUIState and uiEventSystemState through .value during composition, so any
 * change to them recomposes the screen and rebuilds the tab map from scratch.
 */
@Composable
fun AppendicesScreen(
    uiState: State<TodoState>,
    filesUIState: State<FilesState>,
    color: Long,
    isEnabled: Boolean,
    projectID: String,
    viewModel: TodoListViewModel,
    filesViewModel: FilesViewModel,
    uiEventSystemState: State<EventSystemState>,
    eventViewModel: EventSystemViewModel,
    modalSheetStateFocusSheet: AccessController
) {
    val colorScheme = LocalThemeColors.current
    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current
    val density = LocalDensity.current

    // pages visited through the tab menu, used to walk back on system back
    val activeMenuItemHandle = remember { mutableStateListOf<Int>() }
    // Index last chosen from the tab menu. The page-change effect records a page only when it
    // equals this value, so a page reached by swiping is not recorded. Because it starts at 0, the
    // first page is recorded on first composition.
    val activeMenuIndex = remember { mutableIntStateOf(0) }
    // Kept in remembered state so the flag lasts across recompositions between back presses.
    val isProgrammaticScrollInProgress = remember { mutableStateOf<Boolean>(false) }

    // Not remembered, so it is rebuilt on every recomposition. mutableMapOf keeps insertion order,
    // so tabs always appear as plan, notes, plans, AI chat, files, done conditions, skipping
    // absent ones. Keys are the localized titles, so a second put with an equal title would
    // replace the first entry's content while keeping its position.
    val menuItems = mutableMapOf<String, @Composable () -> Unit>()
    if(!uiState.value.todoIsEmpty || uiState.value.createAILoading || uiState.value.isLoadingImportFile) {
        menuItems.put(
            stringResource(id = R.string.plan_label)
        ) {
            TodoTopBar(
                uiState = uiState,
                viewModel = viewModel,
                projectID = projectID,
                color = color,
                uiEventSystemState = uiEventSystemState,
                eventViewModel = eventViewModel,
                isEnabled = isEnabled,
                filesViewModel = filesViewModel
            )
        }
    }
    // The notes tab is present only while the notes list has entries.
    if(!uiState.value.notesIsEmpty) {
        //add notes tab here
        menuItems.put(
            stringResource(id = R.string.note_title_label)
        ) {
            NotesSelection(
                uiState = uiState,
                isEnabled = isEnabled,
                uiEventSystemState = uiEventSystemState,
                viewModel = eventViewModel
            )
        }
    }
    if(!uiState.value.planIsEmpty) {
        menuItems.put(
            stringResource(id = R.string.plans_label)
        ) {
            Root(
                uiState = uiState,
                isEnabled = isEnabled,
                uiEventSystemState = uiEventSystemState,
                viewModel = eventViewModel
            )
        }
    }
    if(!uiState.value.aiChatIsEmpty) {
        // add ai chat tab here
        menuItems.put(
            stringResource(id = R.string.ai_chat_label)
        ) {
            ManageAIChat(
                uiState = uiState,
                isEnabled = isEnabled,
                uiEventSystemState = uiEventSystemState,
                viewModel = eventViewModel
            )
        }
    }

    //files tab content
    if(filesUIState.value.isLoadingImportFile || !filesUIState.value.filesIsEmpty) {
        // This is the only tab driven by filesUIState: a pending file import or any existing file
        // adds it.
        menuItems.put(
            stringResource(id = R.string.files_title)
        ) {
            FilesSelection(
                uiState = uiState,
                filesUIState = filesUIState,
                filesViewModel = filesViewModel,
                isEnabled = isEnabled,
                uiEventSystemState = uiEventSystemState,
                todoViewModel = viewModel,
                viewModel = eventViewModel
            )
        }
    }
    if(!uiState.value.appListIsEmpty || !uiState.value.webListIsEmpty) {
        // Either a non-empty app list or a non-empty web list is enough for the done-conditions
        // tab.
        menuItems.put(stringResource(R.string.done_conditions_title)) {
            RestrictionsSelection(
                uiState = uiState
            )
        }
    }

    val activity = rememberActivity(context)
    val darkTheme = isDarkTheme()
    // Reruns whenever the theme flips. Dark theme hides the navigation bar and light theme shows
    // it again; with no activity, nothing changes.
    LaunchedEffect(darkTheme) {
        if (activity != null) {
            val window = activity.window

            if (darkTheme) {
                val insetsController = WindowCompat.getInsetsController(
                    window, window.decorView
                )
                insetsController.hide(WindowInsetsCompat.Type.navigationBars())
                // With this behaviour a swipe from the edge reveals the hidden bars only
                // temporarily.
                insetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                val insetsController = WindowCompat.getInsetsController(
                    window, window.decorView
                )
                insetsController.show(WindowInsetsCompat.Type.navigationBars())
            }
        }
    }

    InterstitialAd(
        user = uiState.value.user,
        interstitialAdSignal = uiState.value.interstitialAdSignal,
        onSignalChange = viewModel::interstitialAdSignal,
        value = 5,
        key = "event_count_todo_screen"
    )

    // The limit info is composed only while the view model raises createAILimitSignal.
    if (uiState.value.createAILimitSignal) {
        CreateAILimitInfo(
            isEnabled = isEnabled,
            uiState = uiState,
            viewModel = viewModel
        )
    }

    // Snapshot of the titles in map order, so page i always shows menuTitles[i]. The page count is
    // read from this list, so pages and titles stay one-to-one.
    val menuTitles = menuItems.keys.toList()
    val menuPagerState = rememberPagerState(pageCount = { menuTitles.size })

    // Restarts on each page change, which cancels the old collector. snapshotFlow emits the
    // current scrolling value first and then each distinct change, so the view model also hears
    // the state right after a restart.
    LaunchedEffect(menuPagerState.currentPage) {
        snapshotFlow { menuPagerState.isScrollInProgress }
            .collect { isScrolling ->
                viewModel.onEvent(TodoViewAction.IsScrollingPager(isScrolling))
            }
    }

    // Back is intercepted only while more than one page is recorded or the pager is off its first
    // page; otherwise the press falls through to outer handlers.
    BackHandler(
        enabled = activeMenuItemHandle.size > 1 || menuPagerState.currentPage != 0
    ) {
        // Stays true from the start of the back navigation until 10 ms after its scroll animation
        // ends. A back press while isProgrammaticScrollInProgress is true is ignored.
        InsertDataActionBuilder4(coroutineScope, isProgrammaticScrollInProgress, activeMenuItemHandle, menuPagerState).invoke()
    }

    LaunchedEffect(uiState.value.updateSignal, uiState.value.todoIsEmpty) {
        if(uiState.value.scrollToStart || !uiState.value.isPagerRestored) {
            // The animation runs in the composition's scope, not the effect's, so a restart of
            // this effect from a new key does not cancel a rewind already under way.
            coroutineScope.launch {
                if(menuPagerState.currentPage != 0) {
                    menuPagerState.animateScrollToPage(0, animationSpec = tween())
                }
            }
        }
    }

    // The pager id of a tab title, used by both effects below; any other title gives "todos".
    fun pagerIdOf(title: String) = when (title) {
        // Compares against strings resolved at call time from the same resources used as map keys.
        // For example, the title from R.string.files_title yields "files".
        context.getString(R.string.plan_label) -> "todos"
        context.getString(R.string.note_title_label) -> "notes"
        context.getString(R.string.plans_label) -> "plans"
        context.getString(R.string.done_conditions_title) -> "restrictions"
        context.getString(R.string.ai_chat_label) -> "aiChats"
        context.getString(R.string.files_title) -> "files"
        else -> "todos"
    }

    LaunchedEffect(
        menuPagerState.currentPage,
        menuTitles,
        uiState.value.aiChatIsEmpty,
        uiState.value.planIsEmpty,
        uiState.value.notesIsEmpty,
        uiState.value.todoIsEmpty,
        filesUIState.value.filesIsEmpty
    ) {
        // Any open event is closed first, so switching tabs or changing the set of tabs never
        // leaves an event signal open on the new page.
        eventViewModel.onEvent(FocsEvent.CloseEventSignal)
        val page = menuPagerState.currentPage
        // maps the visible tab title back to the pager id the view model expects
        val pagerID = if (page < menuTitles.size) {
            pagerIdOf(menuTitles[page])
        } else {
            "todos"
        }
        // Only a page chosen from the tab menu, plus the initial page 0, is pushed. Consecutive
        // repeats are skipped, so landing on page 2 twice leaves [0, 2] rather than [0, 2, 2].
        if (activeMenuIndex.intValue == menuPagerState.currentPage) {
            if (activeMenuItemHandle.isEmpty() || activeMenuItemHandle.last() != menuPagerState.currentPage) {
                activeMenuItemHandle.add(menuPagerState.currentPage)
            }
        }
        // The pager id is reported on every run, whether or not the page was recorded.
        viewModel.onEvent(TodoViewAction.ChangePagerID(pagerID))
    }

    // Keyed on the tab count as well, so a request for a tab that does not exist yet is retried
    // once that tab appears.
    LaunchedEffect(menuItems.size, uiState.value.isPagerReady, uiState.value.scrollToPagerSignal, uiState.value.targetPagerID) {
        if (uiState.value.scrollToPagerSignal && uiState.value.isPagerReady) {
            val targetPagerID = uiState.value.targetPagerID
            // Reverse lookup through pagerIdOf: with titles [plan, files] and target "files", the
            // index is 1. An unknown id gives -1, and the request stays pending.
            val index = menuTitles.indexOfFirst { pagerIdOf(it) == targetPagerID }
            if (index != -1) {
                coroutineScope.launch {
                    menuPagerState.animateScrollToPage(index, animationSpec = tween())
                }
                // The request is cleared right after the scroll is launched, not after it ends, so
                // the effect cannot fire twice for the same request.
                viewModel.onEvent(TodoViewAction.ScrollToPagerID("", false))
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LaunchedEffect(menuTitles.size) {
            if (menuTitles.isEmpty()) {
                // Reports false only when no tab exists; any count of one or more reports true.
                viewModel.onEvent(TodoViewAction.HasAppendices(false))
            } else {
                viewModel.onEvent(TodoViewAction.HasAppendices(true))
            }
        }

        // Remembered with exactly the flags it reads, so it is recomputed only when one of them
        // changes.
        val hasContent = remember(
            uiState.value.todoIsEmpty,
            uiState.value.notesIsEmpty,
            uiState.value.planIsEmpty,
            uiState.value.aiChatIsEmpty,
            filesUIState.value.filesIsEmpty
        ) {
            !uiState.value.todoIsEmpty || !uiState.value.notesIsEmpty || !uiState.value.planIsEmpty ||
                !uiState.value.aiChatIsEmpty || !filesUIState.value.filesIsEmpty
        }
        val hasRestrictions = remember(uiState.value.appListIsEmpty, uiState.value.webListIsEmpty) {
            !uiState.value.appListIsEmpty || !uiState.value.webListIsEmpty
        }
        // Covers the loading cases that add the plan or files tab while their lists are still
        // empty.
        val isCreatingContent = remember(
            uiState.value.createAILoading,
            uiState.value.isLoadingImportFile,
            filesUIState.value.isLoadingImportFile
        ) {
            uiState.value.createAILoading || filesUIState.value.isLoadingImportFile || uiState.value.isLoadingImportFile
        }
        val isLoading = remember(uiState.value.isLoading, filesUIState.value.isLoading) {
            uiState.value.isLoading || filesUIState.value.isLoading
        }

        // Checked case by case, these three flags match the conditions that add a tab. This branch
        // therefore runs with no titles, and the pager branch below always has at least one page.
        if (!hasContent && !hasRestrictions && !isCreatingContent) {
            if (isLoading) {
                // Shown while data is still loading, so the empty illustration does not flash
                // before content arrives.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LoadingIndicator(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .responsivePadding(top = 30f, bottom = 30f)
                            .responsiveHeight(10f)
                            .fillMaxWidth(),
                        color = color
                    )
                }
            } else {
                Box(contentAlignment = Alignment.TopCenter) {
                    // A stripped-down version of the pager branch's bar, with no tab menu, no
                    // limit warning and no elevation.
                    Column(
                        modifier = Modifier
                            .background(colorScheme.backgroundColor)
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .onGloballyPositioned { coordinates ->
                                reportBottomBarHeight(coordinates, density, viewModel)
                            }
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            contentAlignment = Alignment.Center
                        ) {
                            // File selection mode hides both the summary and the action bar. Event
                            // selection mode swaps the summary for the action bar.
                            if (!filesUIState.value.isSelectionMode) {
                                if (!uiEventSystemState.value.isSelectionMode) {
                                    SummarySection(
                                        uiState = uiState,
                                        filesUIState = filesUIState,
                                        viewModel = viewModel,
                                        filesViewModel = filesViewModel,
                                        color = color,
                                        projectID = projectID,
                                        isEnabled = isEnabled,
                                        modalSheetStateFocusSheet = modalSheetStateFocusSheet
                                    )
                                }
                                if (uiEventSystemState.value.isSelectionMode) {
                                    val isDeleting = uiEventSystemState.value.isDeleting
                                    // Move is offered only on the plans page; elsewhere onMove is
                                    // null.
                                    val onMove: (() -> Unit)? = if (uiState.value.pagerID == "plans") {
                                        { movePlans(eventViewModel, uiState, uiEventSystemState) }
                                    } else {
                                        null
                                    }
                                    EventActionBar(
                                        modifier = Modifier.animateContentSize(),
                                        onCancel = {
                                            cancelSelection(uiEventSystemState, uiState, eventViewModel, filesUIState)
                                        },
                                        onMove = onMove,
                                        onDelete = {
                                            deleteSelection(uiState, eventViewModel, uiEventSystemState, viewModel)
                                        },
                                        onSelectAll = { selectAll(eventViewModel) },
                                        isDeleting = isDeleting,
                                        containerColor = colorScheme.backgroundColor
                                    )
                                }
                            }
                        }
                        // A small transparent gap, then a one-unit divider in primaryColor at 20%
                        // alpha, closes the bar.
                        Spacer(
                            modifier = Modifier
                                .responsiveHeight(3f)
                                .fillMaxWidth()
                                .background(Color.Transparent)
                        )
                        Spacer(
                            modifier = Modifier
                                .responsiveHeight(1f)
                                .fillMaxWidth()
                                .background(colorScheme.primaryColor.copy(alpha = 0.2f))
                        )
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Draws the empty-state illustration from inline SVG markup at size
                            // 300, with the screen color passed alongside.
                            SVGHeader(
                                size = 300,
                                svgCode = "<svg id=\"Layer_1\" data-name=\"Layer 1\" xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 512 512\"><defs><style>.cls-1{fill:secondaryColorSVG;}.cls-2,.cls-3,.cls-4,.cls-8{fill:none;}.cls-2,.cls-3,.cls-4,.cls-5,.cls-8{stroke:primaryColorSVG;stroke-miterlimit:10;}.cls-2,.cls-3,.cls-4,.cls-5{stroke-width:3px;}.cls-2{stroke-dasharray:12;}.cls-4{stroke-dasharray:12.43 12.43;}.cls-5{fill:primaryWhiteSVG;}.cls-6{fill:softColorSVG;}.cls-7{fill:primaryColorSVG;}.cls-8{stroke-width:2px;}</style></defs><title>no_content</title><path class=\"cls-1\" d=\"M383,196.85H144.46a11.66,11.66,0,0,0-11.67,11.67V362.7a11.66,11.66,0,0,0,11.67,11.66H383a11.67,11.67,0,0,0,11.67-11.66V208.52A11.67,11.67,0,0,0,383,196.85Z\"/><path class=\"cls-2\" d=\"M248.31,263.48c1.22-4.53,8.77-34.49-9.72-59.31a63.25,63.25,0,0,0-23.28-19\"/><path class=\"cls-3\" d=\"M265.36,332.24a54.76,54.76,0,0,0,5.75-1.67\"/><path class=\"cls-4\" d=\"M282.49,325.59c12.7-6.9,27.34-20.13,24.51-43.81-4.61-38.66-66.8-62.06-24.4-125.81\"/><path class=\"cls-3\" d=\"M286.16,150.87c1.14-1.58,2.35-3.17,3.62-4.79\"/><path class=\"cls-5\" d=\"M320.57,218.14v44.4A11.66,11.66,0,0,1,308.9,274.2H232.33a11.67,11.67,0,0,1-11.67-11.66V211.15H151.37a11.67,11.67,0,0,0-11.67,11.66V377a11.67,11.67,0,0,0,11.67,11.67H389.86A11.66,11.66,0,0,0,401.53,377V222.81a11.66,11.66,0,0,0-11.67-11.66H320.57Z\"/><path class=\"cls-6\" d=\"M181.14,319.3c-19.41-7.09-32.33-20.36-39.85-29.72L141,372.7c-.63,5.71,1.45,10.87,5.39,13.1a9.73,9.73,0,0,0,5,1.21l192.34-.11c-8.13-6.81-20.080-16.36-35.23-26.86-29.22-20.24-43.82-30.360-62.1-35C216.81,317.52,206.72,328.65,181.14,319.3Z\"/><path class=\"cls-3\" d=\"M310.83,117.55c-7.1-12.45-15.26-19.39-20.43-17.65a6.17,6.17,0,0,0-4,5.23c-.22,5.21,8.68,10.79,22.51,14.21\"/><path class=\"cls-3\" d=\"M313.6,119.76c13.72,4.16,22.29,10.58,21.74,16a6.17,6.17,0,0,1-4.21,5.1c-5,1.37-12.44-6.08-18.84-18.8\"/><ellipse class=\"cls-7\" cx=\"311.46\" cy=\"120.48\" rx=\"12.45\" ry=\"4.56\" transform=\"translate(22.99 288.73) rotate(-51.4)\"/><path class=\"cls-8\" d=\"M207.78,180.22c-8.31,3.55-13.25,8.16-12.53,11.52a3.87,3.87,0,0,0,3,2.91c3.25.51,7.39-4.66,10.53-13.07\"/><path class=\"cls-8\" d=\"M209.36,178.65c3.6-8.29,8.25-13.2,11.6-12.46a3.9,3.9,0,0,1,2.9,3c.49,3.25-4.71,7.36-13.140,10.45\"/><ellipse class=\"cls-7\" cx=\"209.66\" cy=\"180.04\" rx=\"2.88\" ry=\"7.85\" transform=\"translate(-65.97 200.11) rotate(-44.82)\"/><rect class=\"cls-3\" x=\"192.49\" y=\"308.45\" width=\"156.25\" height=\"40.13\" rx=\"9.43\" ry=\"9.43\"/></svg>\n",
                                color = color
                            )
                            Spacer(modifier = Modifier.responsiveHeight(10f))
                            // The message uses primaryColor and centred semibold text under the
                            // illustration.
                            CustomText(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .responsivePadding(top = 25f),
                                text = stringResource(R.string.no_appendices_label),
                                fontSize = 18,
                                fontWeight = FontWeight.SemiBold,
                                color = colorScheme.primaryColor,
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.responsiveHeight(50f))
                        }
                    }
                }
            }
        } else {
            // Children are drawn in order, so the bar column declared after the pager sits on top
            // of its upper part.
            Box(contentAlignment = Alignment.TopCenter) {
                // A null overscroll factory removes the overscroll effect from the pager.
                CompositionLocalProvider(LocalOverscrollFactory provides null) {
                    // Each page looks up its content by title; the safe call leaves a page blank
                    // if its title has no entry.
                    HorizontalPager(
                        state = menuPagerState,
                        modifier = Modifier.fillMaxSize()
                    ) { page ->
                        menuItems[menuTitles[page]]?.invoke()
                    }
                }
                Column(
                    modifier = Modifier
                        .background(colorScheme.backgroundColor)
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            reportBottomBarHeight(coordinates, density, viewModel)
                        }
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        if (!filesUIState.value.isSelectionMode) {
                            if (!uiEventSystemState.value.isSelectionMode) {
                                SummarySection(
                                    uiState = uiState,
                                    filesUIState = filesUIState,
                                    viewModel = viewModel,
                                    filesViewModel = filesViewModel,
                                    color = color,
                                    projectID = projectID,
                                    isEnabled = isEnabled,
                                    modalSheetStateFocusSheet = modalSheetStateFocusSheet
                                )
                            }
                            if (uiEventSystemState.value.isSelectionMode) {
                                val isDeleting = uiEventSystemState.value.isDeleting
                                val onMove: (() -> Unit)? = if (uiState.value.pagerID == "plans") {
                                    { movePlans(eventViewModel, uiState, uiEventSystemState) }
                                } else {
                                    null
                                }
                                // Same action bar as in the empty branch, but with elevation 5
                                // because here it floats over pager content.
                                EventActionBar(
                                    modifier = Modifier.animateContentSize(),
                                    onCancel = {
                                        cancelSelection(uiEventSystemState, uiState, eventViewModel, filesUIState)
                                    },
                                    onMove = onMove,
                                    onDelete = {
                                        deleteSelection(uiState, eventViewModel, uiEventSystemState, viewModel)
                                    },
                                    onSelectAll = { selectAll(eventViewModel) },
                                    isDeleting = isDeleting,
                                    elevation = 5f,
                                    containerColor = colorScheme.backgroundColor
                                )
                            }
                        }
                    }
                    // Composed only while the menu is open. Being added after the screen-level
                    // handler, it takes precedence, so back closes the menu before any page is
                    // walked back.
                    if (uiState.value.showTabMenu) {
                        BackHandler {
                            closeTabMenu(viewModel)
                        }
                    }
                    // The tab menu expands and collapses vertically with showTabMenu.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = uiState.value.showTabMenu,
                        enter = expandVertically(),
                        exit = shrinkVertically()
                    ) {
                        AppendicesTabMenu(
                            uiState = uiState,
                            isEnabled = isEnabled,
                            colorScheme = colorScheme,
                            color = color,
                            viewModel = viewModel,
                            tabTitles = menuTitles,
                            pagerState = menuPagerState,
                            onTabSelected = { index ->
                                coroutineScope.launch {
                                    // The index is set before scrolling, so the page-change effect
                                    // records only the destination. Jumping from 0 to 3 passes
                                    // pages 1 and 2 without recording them.
                                    activeMenuIndex.intValue = index
                                    menuPagerState.animateScrollToPage(index, animationSpec = tween())
                                }
                            }
                        )
                    }
                    // warns when the user is over the free limit without an active subscription
                    val user = uiState.value.user
                    // The warning shows when over the limit with a known user who has no
                    // subscription. Otherwise it shows only when over the limit and the user is
                    // hanging. For example, a count of 2 with a subscribed, hanging user shows it,
                    // and a count of 0 never does.
                    val showLimitWarning = if (uiState.value.overLimitCount <= 0 || user == null || user.zenithSubscription) {
                        uiState.value.overLimitCount > 0 && uiState.value.user?.hanging == true
                    } else {
                        true
                    }
                    androidx.compose.animation.AnimatedVisibility(
                        visible = showLimitWarning,
                        enter = expandVertically(),
                        exit = shrinkVertically()
                    ) {
                        SubscriptionWarning(
                            color = color,
                            uiState = uiState,
                            isEnabled = isEnabled
                        )
                    }
                    // Same gap and divider as the empty-state bar, so both layouts end the same
                    // way.
                    Spacer(
                        modifier = Modifier
                            .responsiveHeight(3f)
                            .fillMaxWidth()
                            .background(Color.Transparent)
                    )
                    Spacer(
                        modifier = Modifier
                            .responsiveHeight(1f)
                            .fillMaxWidth()
                            .background(colorScheme.primaryColor.copy(alpha = 0.2f))
                    )
                }
            }
        }
    }
}
