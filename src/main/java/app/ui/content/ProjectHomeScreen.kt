/*
 * Builds the projects home screen from the project list view model's state, the event system's
 * state and the home view model. Launched effects keyed on flags in those states run one-shot
 * actions: recreating or finishing the activity, updating widgets or notifications, scrolling to
 * the top. Each flag-driven dialog is composed only while its flag is set. The live project list
 * is filtered by the open folder and the search query, with pinned projects moved first. That
 * result feeds a grouped phone list or a tablet grid, with a top bar, folder menu, event screen
 * overlay and modal bottom sheet layered over it in one Box.
 */
package app.ui.content

import app.icons.LocalThemeColors
import app.home.state.HomeSignal as HomeEvent
import app.home.state.HomeState
import app.home.state.HomeViewModel
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState as ProjectListState
import app.settings.SettingsContent as HomeTopBarTile
import app.ui.isTablet
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptivePadding
import app.ui.util.OnLifecycleEvent
import app.ui.util.isLandscapeMode
import app.util.toColor
import app.selravio.dialog.PasswordScreen
import app.projects.dialog.requestReview
import app.selravio.dialog.ProjectFormSection
import eventsystem.EventSystemViewModel
import com.veldelix.focs.R
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * showDialogState goes to most dialogs as a plain Boolean, read at composition, but the top bar
 * and the folder menu receive the MutableState itself.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun ProjectHomeScreen(
    navControllerGlobal: NavHostController,
    showDialogState: MutableState<Boolean>,
    projectViewModel: ProjectListViewModel,
    eventSystemViewModel: EventSystemViewModel,
    homeViewModel: HomeViewModel,
    homeUIState: State<HomeState>,
    showcaseItems: MutableState<List<ShowcaseItem>>
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    val themeColors = LocalThemeColors.current
    // blockApp is only used to call startBlocking and stopBlocking, always with an intent that
    // targets the same service class.
    val blockApp = ForegroundService()
    val intent =
        Intent(context, ForegroundService::class.java)
    // These reads of projectState.value make the whole function recompose whenever the project
    // state changes, so the dialog flags below stay current.
    val projectState: State<ProjectListState> = projectViewModel.state
    val userEventState = eventSystemViewModel.uiState
    val isCreateProjectDialogOpen = projectState.value.isCreateProjectDialogOpen
    val isEditProjectDialogOpen = projectState.value.isEditProjectDialogOpen
    val isCreateFolderDialogOpen = projectState.value.isCreateFolderDialogOpen
    val isProjectInfoDialogOpen = projectState.value.isProjectInfoDialogOpen
    // isLanguageLoaded starts false and is handed, as the state object, to both the grid and the
    // list content.
    val isLanguageLoaded = remember { mutableStateOf(false) }
    val showPermissionDialog = remember { mutableStateOf(false) }
    val loadUIWithDialog = remember { mutableStateOf(false) }
    val density = LocalDensity.current

    // Runs once on first composition; the permission dialog is requested only when
    // hasBlockerPermissions reports the permissions missing.
    LaunchedEffect(Unit) {
        showPermissionDialog.value = !hasBlockerPermissions(context)
    }

    val showUsagePrompt = remember { mutableStateOf(false) }
    val showSocialPrompt = remember { mutableStateOf(false) }
    // UsagePromptEffect runs once and receives both prompt states, which requestReview and
    // SocialPromptDialog read on every composition.
    LaunchedEffect(Unit) {
        UsagePromptEffect(context, showUsagePrompt, showSocialPrompt)
    }
    requestReview(showUsagePrompt)
    SocialPromptDialog(showSocialPrompt)

    // Restarts whenever the update-available flag or the update info changes.
    LaunchedEffect(projectState.value.updateAvailable, projectState.value.appUpdateInfo) {
        PermissionDialogEffect(projectViewModel.uiState, activity, projectViewModel)
    }

    LaunchedEffect(false) {
        projectState.value
    }

    // The effect restarts on any change of the flag, but the activity is recreated only when the
    // new value is true; a null activity is skipped.
    LaunchedEffect(projectState.value.shouldRecreateActivity) {
        if (projectState.value.shouldRecreateActivity) {
            activity?.recreate()
        }
    }

    // Because the key is the flag itself, a flag that stays true does not repeat the update; it
    // must change before the effect runs again.
    LaunchedEffect(projectState.value.isWidgetUpdateNeeded) {
        if (projectState.value.isWidgetUpdateNeeded) {
            projectViewModel.updateWidgets(context)
        }
    }

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Re-checks the user with the global nav controller each time the user or its loaded flag
    // changes.
    LaunchedEffect(projectState.value.user, projectState.value.isUserLoaded) {
        projectViewModel.checkUser(navControllerGlobal)
    }

    // Once the background task file is written, every activity in this task is finished.
    LaunchedEffect(userEventState.value.backgroundTaskFileWritten) {
        if (userEventState.value.backgroundTaskFileWritten) {
            activity?.finishAffinity()
        }
    }

    LaunchedEffect(projectState.value.isNotificationUpdateNeeded) {
        if (projectState.value.isNotificationUpdateNeeded) {
            projectViewModel.updateNotifications(context)
        }
    }

    // Only ever sets loadUIWithDialog to true; nothing in this function sets it back, and
    // LoadingDialog receives the state object.
    LaunchedEffect(projectState.value.isLoadDialogRequested) {
        if (projectState.value.isLoadDialogRequested) {
            loadUIWithDialog.value = true
        }
    }

    // A project, plan or chat named by the start (a shortcut) opens once it is read.
    LaunchedEffect(projectState.value.intentStartSignal) {
        OpenDestinationEffect(projectViewModel.uiState, context, projectViewModel)
    }

    // Each project opened from the list flips interstitialAdSignal2 (ProjectSelectAction): the home's interstitial
    // counts those opens in ad_prefs, and a dismissed ad clears the signal.
    app.ads2.InterstitialAd(projectState.value.user, projectState.value.interstitialAdSignal2,
        { projectViewModel.onEvent(app.projects.importing.UiEvent.InterstitialAdSignal2(false)) }, 5, "event_count_home_screen")

    // The localized "all" label doubles as the no-filter category key and, below, as the group key
    // for projects with no category.
    val all = stringResource(R.string.folders_all)
    // Read on every composition, but categoryIsOpen captures savedCategory only on first
    // composition because it sits inside remember.
    val tagLocalPreferencesState = context.getSharedPreferences("projects_tag_saved", Context.MODE_PRIVATE)
    val savedCategory = tagLocalPreferencesState.getString(
        "PROJECT_TAG_SAVED",
        null
    ) ?: context.getString(R.string.folders_all)
    val categoryIsOpen = remember {
        mutableStateOf(savedCategory)
    }

    // Recomputed only when the list, open category, search flag or query change. Example: A (Work,
    // pinned), B (Home), C (Work) with "all" open give B, A, C after the category-then-name sort,
    // and A, B, C after the pin sort.
    val allFilesSorted = remember(
        projectState.value.projectListLive,
        categoryIsOpen.value,
        projectState.value.isSearchActive,
        projectState.value.searchQuery
    ) {
        // A null category sorts before any named one, since compareBy orders null first.
        var allFiles = projectState.value.projectListLive.filter { project ->
            project.category == categoryIsOpen.value || categoryIsOpen.value == all
        }.sortedWith(compareBy({ it.category }, { it.projectName }))

        // Search narrows only when active with a non-empty query. Matching is a case-insensitive
        // substring test on category or name, so "WO" matches category "Work"; a null name or
        // category never matches.
        if (projectState.value.isSearchActive && projectState.value.searchQuery.isNotEmpty()) {
            val query = projectState.value.searchQuery.lowercase(Locale.ROOT)
            allFiles = allFiles.filter { project ->
                project.category?.lowercase(Locale.ROOT)?.contains(query) == true ||
                    project.projectName?.lowercase(Locale.ROOT)?.contains(query) == true
            }
        }

        // The sort is stable and false orders before true, so pinned projects come first while
        // each group keeps its category-then-name order.
        allFiles.sortedWith(compareBy { !it.pin })
    }

    // Pinned projects are left out, and groupBy keeps first-appearance order, so folders come out
    // in the same category order as the sorted list.
    val allFilesSortedWithFolderTag = remember(allFilesSorted) {
        allFilesSorted.filter { !it.pin }.groupBy {
            it.category ?: all
        }
    }

    // Expanded/collapsed state of each folder section
    val expandedStates = remember { mutableStateMapOf<String, Boolean>() }

    // New folders start expanded; putIfAbsent keeps a folder the user collapsed collapsed when the
    // list changes, and keys of folders that disappear stay in the map.
    LaunchedEffect(allFilesSortedWithFolderTag) {
        for (folder in allFilesSortedWithFolderTag.keys) {
            expandedStates.putIfAbsent(folder, true)
        }
    }

    // Falls back to "all" whenever the filtered result is empty while a folder is open. That
    // covers a folder losing its last project and a search that finds nothing in it.
    LaunchedEffect(allFilesSorted) {
        if (allFilesSorted.isEmpty() && categoryIsOpen.value != all) {
            categoryIsOpen.value = all
        }
    }

    // Keyed only on the live list, so the tags ignore search and the open folder; toSet removes
    // duplicate categories.
    val folderTags = remember(projectState.value.projectListLive) {
        // Projects without a category add no folder tag here.
        buildFolderTags(
            context,
            projectState.value.projectListLive.mapNotNull { it.category }.toSet().toList()
        )
    }

    // animateScrollToItem suspends until the scroll ends, and only then is the view model told.
    // listState belongs only to the phone list, so on a tablet grid only the notification runs.
    LaunchedEffect(projectState.value.scrollToTop) {
        if (projectState.value.scrollToTop) {
            listState.animateScrollToItem(0)
            projectViewModel.onScrolledToTop()
        }
    }

    // While a folder is open, back returns to "all" instead of leaving the screen; the handler
    // exists only in that case.
    if (categoryIsOpen.value != all) {
        BackHandler(true) {
            categoryIsOpen.value = all
        }
    }

    // With half-expanded skipped the sheet is either Hidden or Expanded, and every value change is
    // accepted.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { true },
        skipHalfExpanded = true
    )

    // On every resume, blocking starts when a user is loaded and stops otherwise; destroy always
    // stops it.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> scope.launch {
                if (projectState.value.user != null) {
                    blockApp.startBlocking(context, intent)
                } else {
                    blockApp.stopBlocking(context, intent)
                }
            }
            Lifecycle.Event.ON_DESTROY -> blockApp.stopBlocking(context, intent)
            else -> Unit
        }
    }

    // The event dialog is composed only while the event state asks for it.
    if (userEventState.value.showEventDialog) {
        app.projects.dialog.showPrompt(projectViewModel.uiState, userEventState, eventSystemViewModel)
    }

    // subscriptionId is null when no user is loaded.
    if (projectState.value.isSubscriptionDialogOpen) {
        val subscriptionId = projectState.value.user?.subscriptionID
        SubscriptionDialog(subscriptionId, showDialogState.value) {
            projectViewModel.closeSubscriptionDialog()
        }
    }

    if (isCreateProjectDialogOpen) {
        // Each project dialog is tinted with the selected project's colorRandom when it has one,
        // else with the theme's primary color.
        val colorRandom = projectState.value.selectedProject.colorRandom
        CreateProjectDialog(
            projectState,
            projectViewModel,
            colorRandom?.toColor() ?: themeColors.primary,
            showDialogState.value
        )
    }

    if (isEditProjectDialogOpen) {
        val colorRandom = projectState.value.selectedProject.colorRandom
        EditProjectDialog(
            projectState,
            projectViewModel,
            colorRandom?.toColor() ?: themeColors.primary,
            showDialogState.value
        )
    }

    // PermissionDialog receives the same state that the first-composition check set.
    if (showPermissionDialog.value) {
        PermissionDialog(showPermissionDialog)
    }

    if (loadUIWithDialog.value) {
        LoadingDialog(showDialogState.value, loadUIWithDialog)
    }

    if (isCreateFolderDialogOpen) {
        CreateFolderDialog(projectState, projectViewModel, themeColors.primary, showDialogState.value)
    }

    if (isProjectInfoDialogOpen) {
        val colorRandom = projectState.value.selectedProject.colorRandom
        ProjectInfoDialog(
            projectState,
            projectViewModel,
            colorRandom?.toColor() ?: themeColors.primary,
            showDialogState.value
        )
    }

    if (projectState.value.isSortDialogOpen) {
        SortProjectsDialog(showDialogState.value, projectState, projectViewModel)
    }

    // The password screen is tinted with intentMoveColor, falling back to primary.
    if (projectState.value.enterPasswordSignal) {
        PasswordScreen(projectViewModel.uiState, projectViewModel, projectState.value.intentMoveColor?.toColor() ?: themeColors.primary, false)
    }

    // Export and encrypt dialogs take their tint from projectLive rather than from
    // selectedProject.
    if (projectState.value.exportSignal) {
        ProjectFormSection(projectViewModel.uiState, projectViewModel, projectState.value.projectLive.colorRandom?.toColor() ?: themeColors.primary, false)
    }

    // The options' Encrypt item opens the password dialog of the project whose options were open.
    if (projectState.value.encryptedSignal) {
        app.projects.dialog.PasswordDialog(projectViewModel.uiState, projectViewModel, projectState.value.projectLive.colorRandom?.toColor() ?: themeColors.primary, true)
    }

    // A .fcs file opened from outside (FCSFileOpen hands it to HomeActivity) asks here whether to
    // import it.
    if (projectState.value.importSignal) {
        // importUriSingle is the single file passed to the import content.
        app.selravio.dialog.FileSelectionContent(projectState.value.importUriSingle, projectViewModel.uiState, themeColors, projectViewModel, false)
    }

    // Among enabled BackHandlers the one composed last wins. With the menu open, back therefore
    // closes the menu first, then the event screen, then the open folder.
    if (userEventState.value.isEventScreenVisible) {
        BackHandler(true) {
            eventSystemViewModel.closeEventScreen()
        }
    }

    // The initial value comes from IS_MENU_OPEN in the same preferences file and is read only on
    // first composition.
    val isMenuOpen = remember {
        mutableStateOf(tagLocalPreferencesState.getBoolean("IS_MENU_OPEN", false))
    }

    if (isMenuOpen.value) {
        BackHandler(true) {
            isMenuOpen.value = false
        }
    }

    Box(
        modifier = Modifier
            .background(themeColors.background)
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        Box(
            modifier = Modifier
                .background(themeColors.background)
                .fillMaxSize()
                .adaptivePadding(0f, 0f, 3f, 3f, 0f, 0f)
        ) {
            val showHoldText = rememberUpdatedState(
                allFilesSorted.any { it.pin } &&
                    allFilesSorted.any { !it.pin } &&
                    !projectState.value.isEncryptedSignal
            )

            // pinList and pinListWithOutPin are new state objects each time allFilesSorted
            // changes, splitting it into pinned and unpinned projects.
            val pinList = remember(allFilesSorted) {
                mutableStateOf(
                    allFilesSorted.filter {
                        it.pin
                    }
                )
            }

            val pinListWithOutPin = remember(allFilesSorted) {
                mutableStateOf(
                    allFilesSorted.filter {
                        !it.pin
                    }
                )
            }

            // True only when both pinned and unpinned projects are present and the encrypted
            // signal is off; passed to the grid as the hold-hint flag.
            val holdTextPinned = remember(allFilesSorted, projectState.value.isEncryptedSignal) {
                pinList.value.isNotEmpty() && pinListWithOutPin.value.isNotEmpty() &&
                    !projectState.value.isEncryptedSignal
            }

            // The list is composed unless the encrypted signal is on and not yet decrypted. The
            // placeholder below uses exactly that condition, so one of the two is shown.
            if (!(projectState.value.isEncryptedSignal && !projectState.value.isDecrypted)) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(themeColors.background)
                        .wrapContentSize(Alignment.TopCenter)
                ) {
                    if (isTablet()) {
                        // In tablet landscape the grid uses as many columns of at least 250dp as
                        // fit, and in portrait always two; width is capped by adaptiveWidthIn.
                        LazyVerticalStaggeredGrid(
                            columns = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                StaggeredGridCells.Adaptive(250.dp)
                            } else {
                                StaggeredGridCells.Fixed(2)
                            },
                            modifier = Modifier
                                .adaptiveWidthIn(0f, 1000f)
                                .adaptivePadding(
                                    0f,
                                    0f,
                                    if (isLandscapeMode()) 50f else 0f,
                                    if (isLandscapeMode()) 50f else 0f,
                                    0f,
                                    0f
                                )
                                .fillMaxHeight(),
                            contentPadding = PaddingValues(end = 17.dp)
                        ) {
                            // The grid's rows (the top-bar space, the hold-to-pin hint, the pinned and other
                            // projects under their headers) draw in the cards' palette.
                            val rowSettings = mutableStateOf(ContentActionsState(showDialogState.value, projectState.value.topBarPadding))
                            // StaggeredTodoGridContent returns a lambda on the grid's scope, which
                            // is invoked with this to emit the grid items; the same rowSettings
                            // state fills three of its slots.
                            StaggeredTodoGridContent(projectViewModel.uiState, mutableStateOf(holdTextPinned), pinList, pinListWithOutPin,
                                rowSettings, projectViewModel, rowSettings, rowSettings, themeColors, context, sheetState,
                                isLanguageLoaded, eventSystemViewModel).invoke(this)
                        }
                    } else {
                        // The phone list carries listState, so scroll-to-top requests apply here.
                        LazyColumn(
                            modifier = Modifier
                                .background(themeColors.background)
                                .adaptivePadding(
                                    0f,
                                    0f,
                                    if (isTablet()) 50f else 0f,
                                    if (isTablet()) 50f else 0f,
                                    0f,
                                    0f
                                )
                                .adaptiveWidthIn(0f, 1000f)
                                .fillMaxHeight(),
                            state = listState
                        ) {
                            // The pinned projects, then each folder under its header (its projects only while
                            // it is expanded; a folder with no entry yet counts as collapsed).
                            val rowSettings = mutableStateOf(ContentActionsState(showDialogState.value, projectState.value.topBarPadding))
                            // Gets the pinned list and the category groups separately, plus
                            // expandedStates, so it can draw each folder's projects under its
                            // header.
                            LazyColumnTodoContent(projectViewModel.uiState, pinList, allFilesSortedWithFolderTag, projectViewModel,
                                rowSettings, rowSettings, themeColors, context, sheetState, isLanguageLoaded, eventSystemViewModel,
                                expandedStates).invoke(this)
                        }
                    }
                }
            }

            // Shown only while projects are encrypted and not decrypted, fading in and out.
            AnimatedVisibility(
                visible = projectState.value.isEncryptedSignal && !projectState.value.isDecrypted,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                EncryptedProjectsPlaceholder(themeColors)
            }
        }

        /*topBar*/
        Column(
            modifier = Modifier
                .background(themeColors.background)
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .onGloballyPositioned { coordinates ->
                    projectViewModel.setTopBarHeight(with(density) { coordinates.size.height.toDp() })
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The column around this reports its measured height, converted to dp, to
            // setTopBarHeight on every layout pass. The list rows are built with projectState's
            // topBarPadding.
            HomeTopBarTile(
                navControllerGlobal,
                projectState,
                context.getString(R.string.folders_title_projects),
                showDialogState,
                isMenuOpen,
                projectViewModel,
                projectState.value.isEncryptedSignal,
                showcaseItems
            )

            // The folder menu shows only when the menu is open and neither the encrypted signal
            // nor the decrypted flag is set.
            AnimatedVisibility(
                visible = !projectState.value.isEncryptedSignal && !projectState.value.isDecrypted && isMenuOpen.value,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // Receives categoryIsOpen itself, so picking a tag changes the filter and reruns
                // the allFilesSorted computation.
                FolderTagsMenu(folderTags, categoryIsOpen, showDialogState)
            }

            // A 3-unit transparent gap, then a 1-unit divider in onBackground at 20% alpha, close
            // the top bar.
            Spacer(
                modifier = Modifier
                    .adaptiveHeight(3f)
                    .fillMaxWidth()
                    .background(Color.Transparent)
            )
            Spacer(
                modifier = Modifier
                    .adaptiveHeight(1f)
                    .fillMaxWidth()
                    .background(themeColors.onBackground.copy(alpha = 0.2f))
            )
        }

        // The event screen slides over the list with 500ms expand and shrink animations and
        // receives the currently filtered projects.
        AnimatedVisibility(
            visible = userEventState.value.isEventScreenVisible,
            enter = expandVertically(tween(500)),
            exit = shrinkVertically(tween(500))
        ) {
            EventScreen(eventSystemViewModel, scope, projectState, userEventState, allFilesSorted)
        }

        // The layout has empty main content, so only the transparent-background sheet is drawn
        // above the other layers; its visibility is driven by sheetState.
        ModalBottomSheetLayout(
            sheetContent = {
                HomeBottomSheet(
                    homeUIState,
                    projectState,
                    sheetState,
                    homeViewModel,
                    projectViewModel,
                    userEventState,
                    eventSystemViewModel
                )
            },
            modifier = Modifier,
            sheetState = sheetState,
            sheetBackgroundColor = Color.Transparent
        ) {}

        // Reports the sheet to the home view model as closed when Hidden and open otherwise, which
        // here can only be Expanded.
        LaunchedEffect(sheetState.currentValue) {
            if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                homeViewModel.handleSignal(HomeEvent.BottomSheetOpenSignal(false))
            } else {
                homeViewModel.handleSignal(HomeEvent.BottomSheetOpenSignal(true))
            }
        }
    }
}
