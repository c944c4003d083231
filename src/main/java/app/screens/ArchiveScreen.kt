/*
 * Renders the archive screen by reading archive state from ArchiveViewModel and dialog, toast and
 * signal state from EventSystemViewModel, and turning them into a filtered, sorted staggered grid
 * of cards with a header and filter panel above it. The chosen filter label is held in tempList,
 * and changing it recomputes archiveList. categoryList offers one entry per distinct name found in
 * the whole archive. Event state decides which dialog, toast or signal strip shows, and
 * conditional BackHandlers let back presses close the panel, the signal and the filter. One bottom
 * sheet state is shared by every card and the sheet laid out last.
 */
package app.screens

import android.app.Activity
import android.content.res.Configuration
import android.widget.Toast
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
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import archive.ArchiveViewModel
import categories.buildMenuItems as buildCategoryList
import com.veldelix.focs.R
import androidx.compose.foundation.layout.Spacer as DividerLine
import dialogs.DeleteDialog
import dialogs.UnarchiveDialog
import eventsystem.EventSystemViewModel
import app.ui.state.showMenuSection as FilterHeader
import app.ui.modifier.applyInsets as contentInsetsPadding
import app.ui.modifier.topInsetPadding as headerInsetsPadding
import ui.loading.ShimmerLine as LoadingAnimation
import app.ui.modifier.adaptiveWidth
import app.ui.isTablet
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.compose.animation.StringFormatter
import app.icons.LocalThemeColors

@Composable
fun ArchiveScreen(
    archiveViewModel: ArchiveViewModel = hiltViewModel(),
    eventSystemViewModel: EventSystemViewModel = hiltViewModel()
) {

    val state = archiveViewModel.state
    val eventUiState = eventSystemViewModel.uiState

    val scope = rememberCoroutineScope()

    // The cast assumes the screen is hosted directly by an Activity; any other context type throws
    // a ClassCastException here.
    val context = LocalContext.current as Activity

    val colors  = LocalThemeColors.current

    // Keyed on colors.isDark, so the stored "is_dark" flag is read again from the private
    // "theme_pref" file each time the theme's dark flag flips; a missing key reads as false. The
    // value is passed to the dialogs, the filter panel and the cards.
    val isStored = remember(colors.isDark) {
        val sharedPref = context.getSharedPreferences("theme_pref", Activity.MODE_PRIVATE)
        mutableStateOf(sharedPref.getBoolean("is_dark", false))
    }

    val allFilter = StringFormatter.getString(R.string.all)

    val deleteFilter = StringFormatter.getString(R.string.delete)

    // Holds the label of the chosen filter and starts at the "all" label, so the first pass shows
    // every item.
    val tempList = remember { mutableStateOf(allFilter) }

    // An item is kept when the filter equals its title, its project category or any of its project names. For example,
    // filter "Work" keeps an item whose note projectName is "Work". The "all" label keeps
    // everything.
    val archiveList = remember(state.value.archiveList, tempList.value) {

        // For the delete label, the first non-null name among project category, plan, note and
        // aiChat decides on its own whether it is empty. For example, a project category of ""
        // keeps the item, a non-empty one drops it without checking the others, and an item with
        // no names at all is kept through the final true.
        state.value.archiveList.filter { item ->
            val filter = tempList.value
            filter == item.title ||
                filter == item.project?.category ||
                filter == item.note?.projectName ||
                filter == item.plan?.projectName ||
                filter == item.aiChat?.projectName ||
                filter == allFilter ||
                // Items without a category or project name
                (filter == deleteFilter &&
                    (item.project?.category?.isEmpty()
                        ?: item.plan?.projectName?.isEmpty()
                        ?: item.note?.projectName?.isEmpty()
                        ?: item.aiChat?.projectName?.isEmpty()
                        ?: true))
        }.sortedWith(ArchiveItemComparator())

    }

    // Back press resets the filter
    if (tempList.value != allFilter) {
        // This handler is registered only while a specific filter is chosen, so once the filter is
        // back to the "all" label, back presses go to the other handlers or the system.
        BackHandler(true) { tempList.value = allFilter }
    }

    // Labels each item by its first non-empty name, checked in the order project category, note,
    // plan, aiChat. An item with none is labelled with the delete string, so choosing that entry
    // runs the delete branch of the filter above. distinct() makes sure each label appears only
    // once.
    val categoryList = remember (tempList.value, state.value.archiveList){
        val categories = state.value.archiveList.map { currItem ->

            val category = currItem.project?.category?.takeIf { cat -> cat.isNotEmpty() }

            category?:currItem.note?.projectName?.takeIf { cat -> cat.isNotEmpty() }
            ?:currItem.plan?.projectName?.takeIf { cat -> cat.isNotEmpty() }
            ?:currItem.aiChat?.projectName?.takeIf { cat -> cat.isNotEmpty() }?: deleteFilter
        }
        buildCategoryList(context, categories.distinct())
    }

    // These three flags come from the same uiState snapshot, so the dialogs, the back handler and
    // the signal strip below all react to one event state.
    val dialog = eventUiState.value.eventDialogWindow
    val type = eventUiState.value.eventType
    val event = eventUiState.value.eventSignal


    //delete dialog
    if(dialog && type == "DELETE"){
        // The event type must match "DELETE" exactly, and the same holds for "UNARCHIVE" below.
        // Any other type shows no dialog even while the dialog flag is set.
        DeleteDialog(state ,eventUiState, eventSystemViewModel, isStored.value)
    }

    //un-archive dialog
    if(dialog && type == "UNARCHIVE"){
        UnarchiveDialog(state, eventUiState, eventSystemViewModel, isStored.value)
    }

    // Back press closes the event signal
    if (event){
        BackHandler(true) { eventSystemViewModel.closeEventSignal() }
    }


    // Shared by the header, which receives it, the filter panel's visibility and every card, so
    // any of them can open or close the panel.
    val isFilterOptionVisible = remember{
        mutableStateOf(false)
    }

    if (isFilterOptionVisible.value){
        // When several handlers are enabled, the one added most recently gets the back press. With
        // the panel open, back normally closes the panel before it touches the signal or the
        // filter.
        BackHandler(true) { isFilterOptionVisible.value = false }
    }


    // Starts hidden and skips the half-expanded step, so the sheet is either hidden or fully open.
    // Every value change is accepted.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { true },
        skipHalfExpanded = true
    )

    // Keyed on isToastShown, so the effect runs once per change of that flag. A toast appears only
    // on a change to true, and it shows eventMessage as read at that moment. It does not repeat
    // while the flag stays true.
    LaunchedEffect(eventUiState.value.isToastShown) {
        if (eventUiState.value.isToastShown) {
            Toast.makeText(context, eventUiState.value.eventMessage, Toast.LENGTH_SHORT).show()
        }
    }

    // Later children of this Box draw on top of earlier ones. The header sits above the grid, then
    // the signal strip, then the bottom sheet.
    Box (
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background())
    ){
        Box(
            modifier = Modifier
                .background(colors.background())
                .fillMaxSize()
                .scaledPadding(start = 3.dp, end = 3.dp)
                .contentInsetsPadding()
        ) {
            if (state.value.isLoading) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LoadingAnimation(
                        Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .scaledPadding(start = 30.dp, end = 30.dp)
                            .scaledHeight(10.dp)
                            .fillMaxWidth(),
                        colors.accent()
                    )
                }
            } else {
                // In landscape, as many columns as fit at least 250 dp each. In portrait, one
                // column.
                val columns = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    StaggeredGridCells.Adaptive(250.dp)
                } else {
                    StaggeredGridCells.Fixed(1)
                }

                // Inside this branch isLoading is false, so the grid shows exactly when the archive
                // has items.
                if (!(state.value.isEmpty && !state.value.isLoading)) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colors.background())
                            .wrapContentSize(Alignment.TopCenter)
                    ) {
                        // On tablets a 50 dp side padding is added. The grid is capped at 1000 dp
                        // wide and centred by the parent's TopCenter wrap.
                        LazyVerticalStaggeredGrid(
                            columns = columns,
                            modifier = Modifier
                                .scaledPadding(
                                    start = if (isTablet()) 50.dp else 0.dp,
                                    end = if (isTablet()) 50.dp else 0.dp
                                )
                                .adaptiveWidth(maxWidth = 1000.dp),
                            contentPadding = PaddingValues(end = 17.dp)
                        ) {
                            // Cards are drawn from the filtered and sorted archiveList, not from
                            // the raw archive list.
                            items(archiveList) { item ->
                                ArchiveItemCard(
                                    item,
                                    state,
                                    isFilterOptionVisible,
                                    context,
                                    archiveViewModel,
                                    bottomSheetState,
                                    eventUiState,
                                    eventSystemViewModel,
                                    isStored
                                )
                            }
                        }
                    }
                }

                // Uses the opposite of the grid's condition, so during loading neither the empty
                // content nor the grid shows.
                AnimatedVisibility(
                    visible = state.value.isEmpty && !state.value.isLoading,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    ColumnForAnimatedEmptyContent(colors)
                }
            }
        }

        Column(
            modifier = Modifier
                .background(colors.background())
                .align(Alignment.TopCenter)
                .headerInsetsPadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val title = context.getString(R.string.archive)
            // The header receives the shared panel flag together with the emptiness of the full
            // archive.
            FilterHeader(title, isFilterOptionVisible, state.value.isEmpty, currentComposer, 0)

            // The panel needs a loaded, non-empty archive and the panel flag set. If the archive
            // empties while the panel is open, the panel hides but the flag stays true.
            AnimatedVisibility(
                visible = !state.value.isEmpty && !state.value.isLoading && isFilterOptionVisible.value,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                ColumnForFilter(categoryList, tempList, colors, isStored)
            }

            // The divider line shows only while the panel is closed.
            if (!isFilterOptionVisible.value) {
                DividerLine(
                    Modifier
                        .scaledHeight(1.dp)
                        .fillMaxWidth()
                        .background(colors.onBackground().copy(alpha = 0.2f))
                )
            }
        }

        AnimatedVisibility(
            visible = eventUiState.value.eventSignal,
            enter = expandVertically(tween(500)),
            exit = shrinkVertically(tween(500))
        ) {
            // The signal strip is given the currently filtered list, so it works only on the items
            // shown under the active filter.
            EventSignalContent(eventSystemViewModel, scope, eventUiState, archiveList)
        }

        // The layout has empty content and only hosts the sheet. Since sheet gestures are off, the
        // sheet opens and closes only through bottomSheetState, which the cards and
        // BottomSheetContent hold.
        ModalBottomSheetLayout(
            sheetContent = {
                BottomSheetContent(state, bottomSheetState, eventSystemViewModel)
            },
            modifier = Modifier,
            sheetState = bottomSheetState,
            sheetGesturesEnabled = false,
            sheetBackgroundColor = Color.Transparent
        ) {}
    }
}
