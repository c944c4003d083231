/*
 * Renders a trash list as a staggered grid that can be filtered by project or category, with a
 * category menu, event dialogs, an event panel and a modal sheet around it. Item data comes from
 * the trash view model's state. Dialog and panel visibility come from the event view model's
 * state. The selected tab is local Compose state, and the filtered list and the menu labels are
 * both derived from it. Back presses first close whichever overlay or filter is active before
 * leaving the screen.
 */
package app.ui

import android.app.Activity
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import trash.components.TrashEventPanel as PaywallSheetContent
import app.ui.state.showMenuSection
import categories.buildMenuItems
import com.veldelix.focs.R
import eventsystem.EventSystemViewModel
import trash.components.CategoryMenu
import trash.components.EmptyTrashContent
import trash.components.TrashItemCard
import trash.components.TrashSheetContent
import app.events.DeleteDialogTrash
import app.events.ProjectHeader
import trash.state.TrashViewModel
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptivePadding
import app.ui.modifier.adaptiveWidth
import app.ui.isTablet
import androidx.compose.foundation.layout.Spacer as DividerComposable
import app.ui.modifier.bottomInsetPadding
import app.ui.modifier.topInsetPadding
import ui.loading.ShimmerLine
import app.icons.ThemeColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProjectScreen(
    trashViewModel: TrashViewModel = hiltViewModel(),
    eventViewModel: EventSystemViewModel = hiltViewModel()
) {
    val trashState = trashViewModel.uiState
    val eventSystemState = eventViewModel.uiState
    val scope = rememberCoroutineScope()
    val activity       = LocalContext.current as Activity
    val colors         = ThemeColors.current
    // Keyed on colors.isDarkMode, so the stored "is_dark" flag is read again from shared
    // preferences only when the theme's mode changes, and it defaults to false when unset.
    val isDark by remember(colors.isDarkMode) {
        mutableStateOf(
            activity.getSharedPreferences(
                "theme_pref", Context.MODE_PRIVATE
            ).getBoolean("is_dark", false)
        )
    }

    // The tab identity is the localized display text, so every comparison against allString or
    // unknown depends on the current locale's strings.
    val allString = stringResource(R.string.all)
    val unknown = stringResource(R.string.unknown)
    // Starts on the "all" tab, where the filter below lets every item through.
    var selectedTab by remember { mutableStateOf(allString) }
    // Recomputed only when the trash list or the tab changes. An item passes if the tab equals its
    // name or any of its note, files, plan or chat project names, and the result is sorted by
    // name.
    val allTrashList = remember(
        trashState.value.trashList,
        selectedTab
    ) {
        trashState.value.trashList.orEmpty().filter { item ->
            selectedTab == item.name || item.note?.projectName == selectedTab || item.files?.projectName == selectedTab
                    || item.plan?.projectName == selectedTab  || item.chat?.projectName == selectedTab || selectedTab == allString
                    // The "unknown" tab keeps items whose first present category or project name is empty
                    || (selectedTab == unknown && (item.project?.category?.isEmpty()
                        ?: item.plan?.projectName?.isEmpty()
                        ?: item.note?.projectName?.isEmpty()
                        ?: item.files?.projectName?.isEmpty()
                        ?: item.chat?.projectName?.isEmpty()
                        ?: true))
        }.sortedWith(compareBy { it.name })
    }
    // While a filter is active, back resets to the "all" tab instead of leaving the screen.
    if (selectedTab != allString) {
        BackHandler(enabled = true) {
            selectedTab = allString
        }
    }
    // Each item gets one label: the first non-empty value among category, then note, files, plan
    // and chat project names, else unknown. For example, category "" with note project "Work"
    // gives "Work". Duplicates are dropped before the menu is built.
    val menuItems = remember(selectedTab, trashState.value.trashList) {
        val labels = trashState.value.trashList.orEmpty().map {item ->
            item.project?.category.takeUnless { it.isNullOrEmpty() }?:
            item.note?.projectName?.takeUnless { it.isEmpty() }?:
            item.files?.projectName?.takeUnless { it.isEmpty() }?:
            item.plan?.projectName?.takeUnless { it.isEmpty() }?:
            item.chat?.projectName?.takeUnless { it.isEmpty() }?: unknown
        }
        buildMenuItems(activity, labels.distinct())
    }

    // The dialog is chosen by the event type string, and it shows only while eventDialogWindow is
    // also true.
    if (eventSystemState.value.eventDialogWindow && eventSystemState.value.eventType == "DELETE") {
        DeleteDialogTrash(trashState, eventSystemState, eventViewModel, isDark)
    }

    if (eventSystemState.value.eventDialogWindow && eventSystemState.value.eventType == "RESTORE") {
        ProjectHeader(trashState, eventSystemState, eventViewModel, isDark)
    }
    // While the event panel is shown, back closes it through the view model instead of popping the
    // screen.
    if (eventSystemState.value.eventSignal) {
        BackHandler(enabled = true) {
            eventViewModel.closeEventSignal()
        }
    }
    // This flag controls whether the category menu is expanded, and it is shared with
    // showMenuSection so the header can toggle it.
    val sheetState = remember { mutableStateOf(false) }
    if (sheetState.value) {
        BackHandler(enabled = true) {
            sheetState.value = false
        }
    }
    // Returning false for Hidden refuses any change to the hidden state through this confirmation
    // callback, so only other values are accepted.
    val showMenu = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { newValue ->
            newValue != ModalBottomSheetValue.Hidden
        }
    )
    // The effect restarts whenever isThemeChanged changes, but the activity is recreated only when
    // the value is exactly true, which also excludes null.
    LaunchedEffect(eventSystemState.value.isThemeChanged) {
        if (eventSystemState.value.isThemeChanged == true) {
            activity.recreate()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    ) {
        Box(
            modifier = Modifier
                .background(colors.background)
                .fillMaxSize()
                .adaptivePadding(tabletHorizontal = 3.dp, tabletVertical = 3.dp)
                .topInsetPadding()
        ) {
            // While loading, a single shimmer bar replaces the grid and the empty view.
            if (trashState.value.isLoading) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ShimmerLine(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .adaptivePadding(tabletHorizontal = 30.dp, tabletVertical = 30.dp)
                            .adaptiveHeight(10.dp)
                            .fillMaxWidth(),
                        color = colors.placeholder
                    )
                }
            } else {
                // In landscape, columns are at least 250dp wide and as many fit as the width
                // allows. In portrait there is always one column.
                val columns =
                    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        StaggeredGridCells.Adaptive(250.dp)
                    } else {
                        StaggeredGridCells.Fixed(1)
                    }
                // Inside this else branch isLoading is false, so the condition reduces to the list
                // not being empty.
                if (!(trashState.value.isEmpty && !trashState.value.isLoading)) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colors.background)
                            .wrapContentSize(Alignment.TopCenter)
                    ) {
                        // The grid is capped at 1000dp wide and gets 50dp padding only on tablets.
                        // Its content receives the filtered list plus a separate remembered copy
                        // of isDark that is reset whenever isDark changes.
                        LazyVerticalStaggeredGrid(
                            columns = columns,
                            modifier = Modifier
                                .adaptivePadding(
                                    tabletHorizontal = if (isTablet()) 50.dp else 0.dp,
                                    tabletVertical = if (isTablet()) 50.dp else 0.dp
                                )
                                .adaptiveWidth(maxWidth = 1000.dp),
                            contentPadding = PaddingValues(end = 17.dp),
                            content = GridContentBuilder(
                                    trashState,
                                    allTrashList,
                                    sheetState,
                                    activity,
                                    trashViewModel,
                                    showMenu,
                                    eventSystemState,
                                    eventViewModel,
                                    remember(isDark) { mutableStateOf(isDark) }
                                )
                        )
                    }
                }
                // This is the complement of the grid condition above, fading in the empty state
                // only after loading ends with no items.
                AnimatedVisibility(
                    visible = trashState.value.isEmpty && !trashState.value.isLoading,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    EmptyTrashContent(colors)
                }
            }
        }
        // Drawn after the content box and aligned to the top center, so the menu header sits over
        // the top of the list.
        Column(
            modifier = Modifier
                .background(colors.background)
                .align(Alignment.TopCenter)
                .bottomInsetPadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            showMenuSection(activity.getString(R.string.menu), sheetState, trashState.value.isEmpty, androidx.compose.runtime.currentComposer, 0)
            // The menu expands only when it is toggled on and there are loaded items. Choosing an
            // entry sets selectedTab, which recomputes allTrashList and the menu.
            AnimatedVisibility(
                visible = !trashState.value.isEmpty && !trashState.value.isLoading && sheetState.value,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                CategoryMenu(
                    menuItems,
                    selectedTab,
                    { selectedTab = it },
                    colors,
                    isDark
                )
            }
            // The thin divider at 20% alpha is shown only while the menu is collapsed.
            if (!sheetState.value) {
                DividerComposable(
                    Modifier
                        .adaptiveHeight(1.dp)
                        .fillMaxWidth()
                        .background(colors.divider.copy(alpha = 0.2f))
                )
            }
        }
        // The event panel slides in and out over 500ms and receives the same filtered list the
        // grid shows, so it sees only the current tab's items.
        AnimatedVisibility(
            visible = eventSystemState.value.eventSignal,
            enter = expandVertically(animationSpec = tween(500)),
            exit = shrinkVertically(animationSpec = tween(500))
        ) {
            PaywallSheetContent(
                eventSystemState,
                scope,
                allTrashList,
                eventViewModel
            )
        }
        // The layout wraps no content and has gestures disabled, so the sheet moves only through
        // changes to showMenu's state. Its transparent background and zero elevation leave the
        // styling to TrashSheetContent.
        ModalBottomSheetLayout(
            sheetContent = {
                TrashSheetContent(trashState, showMenu, eventViewModel)
            },
            modifier = Modifier,
            sheetState = showMenu,
            sheetGesturesEnabled = false,
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent
        ) {
        }
    }
}
