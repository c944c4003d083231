/*
 * Renders the AI chat list: chats from the chats view model are narrowed by a selected project and
 * by the active search query, ordered with pinned chats first, and shown as a staggered grid on
 * tablets or a single column on phones. A header column floats above the list and reports its
 * measured height to the chats view model, while the list is padded at the top by that view
 * model's topBarPadding. Back presses are intercepted to clear the project filter, hide the filter
 * chips or close the event signal. One bottom sheet state is handed to every chat item and drives
 * the modal sheet, and its settled value is relayed to the home view model.
 */
package app.ai.chatlist

import eventsystem.EventSystemViewModel
import ui.aichats.AIChatListTopBar
import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import app.aichat3.AiChatsModalSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings3.EventDialogAIChat
import chatui.AIChatGridItem
import chatui.AIChatListItem
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity
import app.util.openActivity
import ai.chat.viewmodel.AIChatsViewModel
import app.home.state.HomeSignal
import app.home.state.HomeState
import app.home.state.HomeViewModel
import kotlinx.coroutines.launch
import app.icons.LocalThemeColors as LocalAppColors
import app.ui.util.OnLifecycleEvent
import app.ui.util.isExpandedWidth
import app.ui.isTablet
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding
import app.util.responsiveSizeIn

/**
 * homeUIState is only read here; every change to home state goes through
 * homeViewModel.handleSignal.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AIChatListScreen(aiChatViewModel: AIChatsViewModel, eventSystemViewModel: EventSystemViewModel, homeUIState: State<HomeState>, homeViewModel: HomeViewModel) {

    // Both uiState values are Compose State objects, so reading .value during composition makes
    // this screen recompose when they change.
    val aiChatUIState = aiChatViewModel.uiState
    val eventSystemUIState = eventSystemViewModel.uiState
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val density = LocalDensity.current

    // The saved theme is read again whenever the theme colors change
    val isDarkTheme by remember(colors.primary) {
        // A missing "is_dark" key falls back to false, so the light theme is used until a value
        // has been saved.
        val preferences = context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
        mutableStateOf(preferences.getBoolean("is_dark", false))
    }

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // These two localized labels also serve as filter values, and they are matched by plain string
    // equality against the selection and the project names.
    val allChatsString = stringResource(R.string.all_chats)
    val noProjectString = stringResource(R.string.no_chats)

    // Create a state to track the selected project filter
    val selectedProjectFilter = remember { mutableStateOf(allChatsString) }

    // isRefreshing is a key even though the block never reads it, so a refresh toggle rebuilds the
    // list even when the chats list is the same instance.
    val sortedChats = remember(
        aiChatUIState.value.chats,
        selectedProjectFilter.value,
        aiChatUIState.value.isRefreshing,
        aiChatUIState.value.isSearchActive,
        aiChatUIState.value.searchQuery
    ) {
        // Filter chats based on the selected project
        val filteredChats = aiChatUIState.value.chats.filter { chat ->
            chat.projectName == selectedProjectFilter.value ||
                    selectedProjectFilter.value == allChatsString ||
                    (selectedProjectFilter.value == noProjectString &&
                            chat.projectName.isEmpty())
        }
        // Then apply search filtering if search is active
        val searchFilteredChats = if (aiChatUIState.value.isSearchActive && aiChatUIState.value.searchQuery.isNotEmpty()) {
            // Matching ignores case: the query "Tax" becomes "tax" and matches a chat named "Tax
            // return" or a project "TAXES"; a null chats body never matches.
            val searchQuery = aiChatUIState.value.searchQuery.lowercase()
            filteredChats.filter { chat ->
                chat.chatName.lowercase().contains(searchQuery) ||
                        chat.projectName.lowercase().contains(searchQuery) ||
                        chat.chats?.lowercase()?.contains(searchQuery) == true
            }
        } else {
            // An active search with an empty query applies no search filter.
            filteredChats
        }

        // Sort chats by pin status
        searchFilteredChats.sortedBy { !it.pin }
    }

    // The handler exists only while a specific project is selected, and pressing back returns the
    // list to all chats.
    if (selectedProjectFilter.value != allChatsString) {
        BackHandler(enabled = true) {
            selectedProjectFilter.value = allChatsString
        }
    }

    // Empty project names are mapped to the no-project label before deduplication, so ["Work", "",
    // "Work", ""] becomes ["Work", no-project label] and is then passed to buildProjectFilterList.
    val projectNames = remember(selectedProjectFilter.value, aiChatUIState.value.chats) {
        buildProjectFilterList(
            context,
            aiChatUIState.value.chats.map { chat ->
                chat.projectName.takeIf { it.isNotEmpty() } ?: noProjectString
            }.toSet().toList()
        )
    }

    val showProjectFilter = remember { mutableStateOf(false) }
    // While the chips are open, back closes them instead of leaving the screen.
    if (showProjectFilter.value) {
        BackHandler(enabled = true) {
            showProjectFilter.value = false
        }
    }

    // The dialog is composed only while the event system flag is set.
    if (eventSystemUIState.value.eventDialogWindow) {
        EventDialogAIChat(aiChatUIState, eventSystemUIState, eventSystemViewModel)
    }

    // Back closes the event panel through the view model instead of leaving the screen.
    if (eventSystemUIState.value.eventSignal) {
        BackHandler(enabled = true) {
            eventSystemViewModel.closeEventSignal()
        }
    }

    // The effect restarts whenever the flag changes and opens the chat activity only when the flag
    // is true.
    LaunchedEffect(homeUIState.value.openInsertAIChats) {
        if (homeUIState.value.openInsertAIChats) {
            openActivity(context, AIChatActivity::class.java)
        }
    }

    // Both callback arguments are ignored, so every event delivered here resets the open flag to
    // false; this lets a later true value launch the effect above again.
    OnLifecycleEvent { _, _ ->
        scope.launch {
            homeViewModel.handleSignal(HomeSignal.OpenInsertAIChatsSignal(false))
        }
    }

    // With partial expansion skipped, the sheet is either hidden or fully expanded, and
    // confirmValueChange accepts every transition, including swipe dismissal.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true }
    )

    Box(modifier = Modifier.fillMaxSize().background(colors.background)) {
        Box(
            modifier = Modifier
                .background(colors.background)
                .fillMaxSize()
                .responsivePadding(end = 3.dp, bottom = 3.dp)
        ) {
            // The divider needs both groups: with two pinned and zero unpinned chats this is false
            // and no divider is drawn.
            val hasPinnedAndUnpinnedChats by remember(sortedChats) {
                mutableStateOf(
                    sortedChats.any { it.pin } && sortedChats.any { !it.pin } && !aiChatUIState.value.isLoading
                )
            }
            // The two groups are derived from sortedChats, so each group keeps the filtered and
            // searched order.
            val pinnedChats by remember(sortedChats) { mutableStateOf(sortedChats.filter { it.pin }) }
            val unpinnedChats by remember(sortedChats) { mutableStateOf(sortedChats.filter { !it.pin }) }

            // The list is hidden only during a first load (loading and not yet loaded); later
            // loads keep the existing list on screen.
            if (!(aiChatUIState.value.isLoading && !aiChatUIState.value.isLoaded)) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colors.background)
                        .wrapContentSize(Alignment.TopCenter)
                ) {
                    // On landscape tablets, Adaptive(250.dp) fits as many columns as whole 250dp
                    // slots fit the width, so about 900dp yields three columns; portrait uses one
                    // column.
                    if (isTablet()) {
                        val columns = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            StaggeredGridCells.Adaptive(250.dp)
                        } else {
                            StaggeredGridCells.Fixed(1)
                        }
                        LazyVerticalStaggeredGrid(
                            columns = columns,
                            modifier = Modifier
                                // The header (its height in topBarPadding) is drawn over the list's top.
                                .padding(top = aiChatUIState.value.topBarPadding)
                                .responsiveSizeIn(maxWidth = 1000.dp)
                                .responsivePadding(
                                    end = if (isExpandedWidth()) 50.dp else 0.dp,
                                    bottom = if (isExpandedWidth()) 50.dp else 0.dp
                                )
                                .fillMaxHeight(1f),
                            contentPadding = PaddingValues(end = 17.dp)
                        ) {
                            val chatIds = ArrayList<String>()
                            val displayedPinnedChats = pinnedChats
                            item(span = StaggeredGridItemSpan.FullLine) {
                                LaunchedEffect(displayedPinnedChats) {
                                    // Track the IDs of all chats we're displaying
                                    for (chat in displayedPinnedChats) {
                                        chatIds.add(chat.id.toString())
                                    }
                                }
                            }
                            // Keys fall back to the timestamp when id is null, and they share one
                            // lazy list with the unpinned section, so a chat changing pin state
                            // keeps its key and animateItem can animate the move.
                            itemsIndexed(pinnedChats, key = { _, chat -> chat.id ?: chat.timeStamp }) { _, chat ->
                                Box(modifier = Modifier.responsivePadding(end = 17.dp).animateItem()) {
                                    AIChatGridItem(chat, context, sheetState, isDarkTheme, eventSystemUIState, eventSystemViewModel, aiChatViewModel)
                                }
                            }
                            // The divider spans the full line, so it sits between the two groups
                            // no matter how many columns there are.
                            if (hasPinnedAndUnpinnedChats) {
                                item(span = StaggeredGridItemSpan.FullLine) {
                                    Spacer(
                                        modifier = Modifier
                                            .responsiveHeight(1.dp)
                                            .fillMaxWidth()
                                            .background(colors.textColor.copy(alpha = 0.2f))
                                    )
                                }
                            }
                            // Unpinned chats follow the pinned group and the optional divider, in
                            // the same order as sortedChats.
                            itemsIndexed(unpinnedChats, key = { _, chat -> chat.id ?: chat.timeStamp }) { _, chat ->
                                Box(modifier = Modifier.responsivePadding(end = 17.dp).animateItem()) {
                                    AIChatGridItem(chat, context, sheetState, isDarkTheme, eventSystemUIState, eventSystemViewModel, aiChatViewModel)
                                }
                            }
                        }
                    } else {
                        // The phone list keeps the remembered listState, so the scroll position
                        // persists across recompositions.
                        LazyColumn(
                            modifier = Modifier
                                .background(colors.background)
                                .padding(top = aiChatUIState.value.topBarPadding)
                                .responsivePadding(
                                    end = if (isTablet()) 50.dp else 0.dp,
                                    bottom = if (isTablet()) 50.dp else 0.dp
                                )
                                .responsiveSizeIn(maxWidth = 1000.dp)
                                .fillMaxHeight(1f),
                            state = listState
                        ) {
                            // Same key scheme as the grid, so pin changes animate instead of
                            // recreating items.
                            itemsIndexed(pinnedChats, key = { _, chat -> chat.id ?: chat.timeStamp }) { _, chat ->
                                Box(modifier = Modifier.responsivePadding(start = 5.dp, top = 5.dp).animateItem()) {
                                    AIChatListItem(chat, context, sheetState, isDarkTheme, eventSystemUIState, eventSystemViewModel, aiChatViewModel)
                                }
                            }
                            // This divider is a plain item, because LazyColumn has no spans.
                            if (hasPinnedAndUnpinnedChats) {
                                item {
                                    Spacer(
                                        modifier = Modifier
                                            .responsiveHeight(1.dp)
                                            .fillMaxWidth()
                                            .background(colors.textColor.copy(alpha = 0.2f))
                                    )
                                }
                            }
                            // Unpinned rows are added last, after the pinned rows and the divider.
                            itemsIndexed(unpinnedChats, key = { _, chat -> chat.id ?: chat.timeStamp }) { _, chat ->
                                Box(modifier = Modifier.responsivePadding(start = 5.dp, top = 5.dp).animateItem()) {
                                    AIChatListItem(chat, context, sheetState, isDarkTheme, eventSystemUIState, eventSystemViewModel, aiChatViewModel)
                                }
                            }
                        }
                    }
                }
            }

            // This condition is the inverse of the list condition above, so the spinner and the
            // list never show together.
            AnimatedVisibility(
                visible = aiChatUIState.value.isLoading && !aiChatUIState.value.isLoaded,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = colors.primary)
                }
            }
        }

        // After each layout pass, the header's pixel height is converted to dp with the current
        // density and passed to updateHeaderHeight, so the reported value changes when the chips
        // expand or collapse.
        Column(
            modifier = Modifier
                .background(colors.background)
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .onGloballyPositioned { coordinates ->
                    aiChatViewModel.updateHeaderHeight(with(density) { coordinates.size.height.toDp() })
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top bar receives the showProjectFilter state object itself, so it can toggle the
            // chips row below.
            AIChatListTopBar(
                aiChatUIState,
                context.getString(R.string.ai_chats),
                showProjectFilter,
                aiChatUIState.value.isLoading,
                aiChatViewModel
            )
            // The chips stay hidden while loading even if the filter was toggled on.
            AnimatedVisibility(
                visible = !aiChatUIState.value.isLoading && showProjectFilter.value,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // The chips write to selectedProjectFilter, which is a key of sortedChats and
                // projectNames, so a tap rebuilds both.
                ProjectFilterChips(projectNames, selectedProjectFilter, isDarkTheme)
            }
            // A 3dp transparent gap, then a 1dp line at 20% of the text color, separate the header
            // from the list.
            Spacer(
                modifier = Modifier
                    .responsiveHeight(3.dp)
                    .fillMaxWidth()
                    .background(Color.Transparent)
            )
            Spacer(
                modifier = Modifier
                    .responsiveHeight(1.dp)
                    .fillMaxWidth()
                    .background(colors.textColor.copy(alpha = 0.2f))
            )
        }

        // The panel receives sortedChats, so it sees the same filtered, searched and pin-ordered
        // chats as the list.
        AnimatedVisibility(
            visible = eventSystemUIState.value.eventSignal,
            enter = expandVertically(tween(500)),
            exit = shrinkVertically(tween(500))
        ) {
            AIChatEventPanel(eventSystemViewModel, scope, aiChatUIState, eventSystemUIState, sortedChats)
        }

        // The sheet stays composed while it is visible or moving toward a shown state, so the hide
        // animation can finish before it leaves composition.
        if (sheetState.isVisible || sheetState.targetValue != SheetValue.Hidden) ModalBottomSheet(
            onDismissRequest = { scope.launch { sheetState.hide() } },
            modifier = Modifier,
            sheetState = sheetState,
            containerColor = Color.Transparent
        ) {
                // The sheet content shares the same sheetState that the chat items receive.
                AiChatsModalSheet(aiChatUIState, sheetState, aiChatViewModel, eventSystemUIState, eventSystemViewModel)
        }

        // This runs on each settled sheet value, so the home view model learns whether the sheet
        // is open only after each open or close animation ends.
        LaunchedEffect(sheetState.currentValue) {
            if (sheetState.currentValue == SheetValue.Hidden) {
                homeViewModel.handleSignal(HomeSignal.BottomSheetOpenSignal(false))
            } else {
                homeViewModel.handleSignal(HomeSignal.BottomSheetOpenSignal(true))
            }
        }
    }
}
