/*
 * Renders the notes list as a staggered grid of note cards, narrowed by a selected project and by
 * the search text, with pinned notes placed ahead of the rest. A header column with the title, a
 * collapsible project filter row and a divider sits over the top of the grid. Note data and
 * loading flags come from the note view model's state, and dialog and event-panel flags come from
 * the event system view model. The home view model receives signals about the insert-notes flag
 * and the floating action button. The header measures its own height and sends it to the note view
 * model, which returns it as topBarPadding so the grid's first row starts below the header.
 */
package app.noteeditor.ui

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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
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
import com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteActivity
import common.OnLifecycleEvent
import app.ui.isTablet
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding
import app.ui.modifier.scaledWidthIn as responsiveWidthIn
import app.dialog.notes.EventSystemDialogNote as EventSystemDialog
import eventpanel.EventPanel
import eventsystem.EventSystemViewModel
import header.NotesHeader
import header.NotesSectionHeader
import app.home.state.HomeSignal as HomeEvent
import app.home.state.HomeState as HomeUIState
import app.home.state.HomeViewModel
import kotlinx.coroutines.launch
import navigation.navigateToActivity
import app.note.NoteCard
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import projectfilter.ProjectFilterRow
import projects.buildProjectList
import app.icons.LocalThemeColors as LocalAppColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotesListScreen(
    noteViewModel: NoteEditorViewModel,
    eventSystemViewModel: EventSystemViewModel,
    homeUIState: State<HomeUIState>,
    homeViewModel: HomeViewModel
) {
    // Both are State holders, so each read of .value during composition subscribes this function
    // to recomposition when that state changes.
    val noteState = noteViewModel.uiState
    val eventState = eventSystemViewModel.uiState
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val density = LocalDensity.current

    // Keyed on colors.isDark, so the stored preference is read again whenever the theme colors
    // switch between dark and light. It falls back to false when the key is absent.
    val isDarkTheme = remember(colors.isDark) {
        mutableStateOf(
            context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false)
        )
    }

    // Besides being display text, allLabel and noProjectLabel serve as filter values compared
    // against note project names below.
    val allLabel = stringResource(2131886159)
    val noProjectLabel = stringResource(2131886929)
    val pinnedLabel = stringResource(2131887042)
    val othersLabel = stringResource(2131886989)

    // The effect restarts each time openInsertNotes changes and navigates only when the new value
    // is true. The lifecycle callback below sets it back to false, so a later true value starts
    // the effect again.
    LaunchedEffect(homeUIState.value.openInsertNotes) {
        if (homeUIState.value.openInsertNotes) {
            navigateToActivity(context, EditNoteActivity::class.java)
        }
    }

    // The selection starts as allLabel, which shows notes from every project.
    val selectedProject = remember { mutableStateOf(allLabel) }

    val notes = noteState.value.notesListLive
    val isSearchActive = noteState.value.searchSignal
    val searchQuery = noteState.value.searchText
    // Recomputed only when the selection, the list, the search flag or the query changes. For
    // example, with "Work" selected and the query "MEET", a "Work" note titled "Meeting" passes
    // the project filter and then matches "meet" in its lowercased title.
    val filteredNotes = remember(selectedProject.value, notes, isSearchActive, searchQuery) {
        val projectNotes = noteState.value.notesListLive.filter { note ->
            val selected = selectedProject.value
            // A note passes if its project equals the selection, if All is selected, or if the
            // no-project label is selected and the note's project name is empty.
            selected == note.projectName || selected == allLabel ||
                (selected == noProjectLabel && note.projectName.isEmpty())
        }
        // Search narrows the list only while the search signal is on and the text is non-empty;
        // otherwise the project-filtered list is used as is.
        val searchedNotes = if (noteState.value.searchSignal && noteState.value.searchText.isNotEmpty()) {
            // The query and each field are lowercased, so matching is a case-insensitive substring
            // test over title, body and project name.
            val query = noteState.value.searchText.lowercase()
            projectNotes.filter { note ->
                note.notName.lowercase().contains(query) ||
                    note.notBody.lowercase().contains(query) ||
                    note.projectName.lowercase().contains(query)
            }
        } else {
            projectNotes
        }
        // Pinned notes first
        searchedNotes.sortedBy { !it.pin }
    }

    // While a specific project is selected, back resets the filter to All instead of leaving the
    // screen. The handler leaves composition once All is selected again.
    if (selectedProject.value != allLabel) {
        BackHandler(enabled = true) {
            selectedProject.value = allLabel
        }
    }

    // Builds the distinct project names from all notes, with empty names mapped to noProjectLabel.
    // For example, "Work", "" and "Work" become ["Work", noProjectLabel] before going to
    // buildProjectList.
    val projects = remember(selectedProject.value, noteState.value.notesListLive) {
        buildProjectList(
            context,
            noteState.value.notesListLive.map { note ->
                note.projectName.takeIf { it.isNotEmpty() } ?: noProjectLabel
            }.toSet().toList()
        )
    }

    // Both callback parameters are ignored, so every lifecycle event reported here clears the
    // insert-notes flag through the home view model.
    OnLifecycleEvent { _, _ ->
        scope.launch {
            homeViewModel.handleSignal(HomeEvent.OpenInsertNotesSignal(false))
        }
    }

    // The sheet skips its half-expanded state and accepts every state change. Its visibility
    // decides whether the ModalBottomSheet below is composed at all.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true }
    )

    // The event dialog is composed only while eventDialogWindow is set.
    if (eventState.value.eventDialogWindow) {
        EventSystemDialog(noteState, eventState, eventSystemViewModel)
    }

    // While the event signal is on, back closes it through the view model instead of leaving the
    // screen.
    if (eventState.value.eventSignal) {
        BackHandler(enabled = true) {
            eventSystemViewModel.closeEventSignal()
        }
    }

    // The header receives this state and can open the filter row; back collapses the row while it
    // is open.
    val showFilters = remember { mutableStateOf(false) }
    if (showFilters.value) {
        BackHandler(enabled = true) {
            showFilters.value = false
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background),
        contentAlignment = Alignment.TopCenter
    ) {
        Box(
            modifier = Modifier
                .background(colors.background)
                .fillMaxSize()
                .responsivePadding(top = 3.dp, bottom = 3.dp)
        ) {
            // Stays equal to the current loading flag, because the block reruns whenever that flag
            // changes. It is handed to both section headers.
            val isLoading = remember(noteState.value.isLoading) { noteState.value.isLoading }
            val currentlyLoading = noteState.value.isLoading
            // Partition keeps the order of filteredNotes within each group, so each group keeps
            // the filter result's order.
            val (pinnedNotes, otherNotes) = remember(filteredNotes) {
                filteredNotes.partition { it.pin }
            }
            // Section titles only make sense when both groups have notes
            val showSections = remember(filteredNotes, currentlyLoading) {
                // For example, 3 pinned notes and 0 others gives false, so neither section header
                // is shown.
                pinnedNotes.isNotEmpty() && otherNotes.isNotEmpty() && !currentlyLoading
            }

            // The grid stays hidden while the first load is in progress
            if (!noteState.value.isLoading || noteState.value.isRefreshing) {
                // In landscape the column count follows the available width, with columns at least
                // 250dp wide. Portrait always uses two columns.
                val columns = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    StaggeredGridCells.Adaptive(250.dp)
                } else {
                    StaggeredGridCells.Fixed(2)
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colors.background)
                        .wrapContentSize(Alignment.TopCenter)
                ) {
                    // The grid is capped at 1000dp wide and centered by the parent's top-center
                    // wrapContentSize. Tablets get an extra 50dp above and below.
                    LazyVerticalStaggeredGrid(
                        columns = columns,
                        modifier = Modifier
                            .responsiveWidthIn(max = 1000.dp)
                            .responsivePadding(
                                top = if (isTablet()) 50.dp else 0.dp,
                                bottom = if (isTablet()) 50.dp else 0.dp
                            )
                            .statusBarsPadding()
                            .fillMaxHeight(),
                        // The first notes start below the top bar, whose height the bar reports.
                        contentPadding = PaddingValues(top = noteState.value.topBarPadding, end = 17.dp)
                    ) {
                        if (showSections) {
                            // The full-line span lets the header cross all columns instead of
                            // taking one cell.
                            item(span = StaggeredGridItemSpan.FullLine) {
                                // A new empty list is made whenever pinnedNotes changes. The
                                // effect then fills it with the pinned ids as strings after
                                // composition.
                                val pinnedIds = remember(pinnedNotes) { ArrayList<String>() }
                                LaunchedEffect(pinnedNotes) {
                                    for (note in pinnedNotes) {
                                        pinnedIds.add(note.id.toString())
                                    }
                                }
                                NotesSectionHeader(
                                    title = pinnedLabel,
                                    noteIds = pinnedIds,
                                    noteState = noteState,
                                    isLoading = isLoading,
                                    colors = colors
                                )
                            }
                        }
                        // Partition puts each note in only one list, so id-based keys stay unique
                        // across the whole grid. Keys let animateItem follow a card when it moves
                        // between the two groups.
                        itemsIndexed(
                            items = pinnedNotes,
                            key = { _, note -> note.id.toString() }
                        ) { _, note ->
                            Box(
                                modifier = Modifier
                                    .responsivePadding(top = 17.dp)
                                    .animateItem()
                            ) {
                                // Every card gets the same sheetState, whose visibility controls
                                // whether the bottom sheet below is composed.
                                NoteCard(
                                    note,
                                    context,
                                    sheetState,
                                    eventState,
                                    eventSystemViewModel,
                                    noteViewModel,
                                    note.pin, 0f, 0f, currentComposer, 0
                                )
                            }
                        }
                        if (showSections) {
                            // The header for unpinned notes is built without a noteIds list.
                            item(span = StaggeredGridItemSpan.FullLine) {
                                NotesSectionHeader(
                                    title = othersLabel,
                                    noteState = noteState,
                                    isLoading = isLoading,
                                    colors = colors
                                )
                            }
                        }
                        itemsIndexed(
                            items = otherNotes,
                            key = { _, note -> note.id.toString() }
                        ) { _, note ->
                            Box(
                                modifier = Modifier
                                    .responsivePadding(top = 17.dp)
                                    .animateItem()
                            ) {
                                // Unpinned cards are built with the same arguments as pinned ones.
                                NoteCard(
                                    note,
                                    context,
                                    sheetState,
                                    eventState,
                                    eventSystemViewModel,
                                    noteViewModel,
                                    note.pin, 0f, 0f, currentComposer, 0
                                )
                            }
                        }
                    }
                }
            }

            // The spinner shows only during a load that is not a refresh, which is exactly when
            // the grid above is left out.
            AnimatedVisibility(
                visible = noteState.value.isLoading && !noteState.value.isRefreshing,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The indicator uses the onBackground color, so it contrasts with the
                // background-filled boxes behind it.
                CircularProgressIndicator(color = colors.onBackground)
            }
        }

        // Declared after the grid in the same Box, so it draws on top of it. On every layout pass
        // its pixel height is converted to dp and sent as CollectTopBarPadding. When the filter
        // row expands, the grid's top padding grows with it.
        Column(
            modifier = Modifier
                .background(colors.background)
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .onGloballyPositioned { coordinates ->
                    noteViewModel.onEvent(NoteIntent.CollectTopBarPadding(with(density) { coordinates.size.height.toDp() }))
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Receives showFilters as mutable state, which is how the header can open the filter
            // row.
            NotesHeader(
                noteState,
                context.getString(2131886950),
                showFilters,
                noteState.value.isLoading,
                noteViewModel
            )
            // The filter row appears only when no load or refresh is running and the filters are
            // toggled on.
            AnimatedVisibility(
                visible = !noteState.value.isLoading && !noteState.value.isRefreshing && showFilters.value,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // The row writes the chosen project into selectedProject, which reruns the
                // filtering above.
                ProjectFilterRow(projects, selectedProject, isDarkTheme)
            }
            // A 3dp transparent gap, followed by a 1dp divider drawn at 20% opacity of
            // onBackground.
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
                    .background(colors.onBackground.copy(alpha = 0.2f))
            )
        }

        // The event panel expands and shrinks over 500ms. It receives filteredNotes, so it sees
        // the same notes the grid shows.
        AnimatedVisibility(
            visible = eventState.value.eventSignal,
            enter = expandVertically(tween(500)),
            exit = shrinkVertically(tween(500))
        ) {
            EventPanel(eventState, scope, filteredNotes, eventSystemViewModel)
        }

        // The sheet is composed only while visible. Dismissal hides it in a coroutine because hide
        // suspends while the animation runs.
        if (sheetState.isVisible) ModalBottomSheet(
            onDismissRequest = { scope.launch { sheetState.hide() } },
            modifier = Modifier,
            sheetState = sheetState,
            containerColor = Color.Transparent,
            content = {
                NoteSheetContent(
                    homeUIState,
                    noteState,
                    sheetState,
                    noteViewModel,
                    eventState,
                    eventSystemViewModel
                )
            }
        )

        // Tell the home screen whether the bottom sheet is showing
        LaunchedEffect(sheetState.currentValue) {
            // The effect restarts on each change of the sheet's current value. The floating action
            // button is shown while the sheet is hidden and hidden in every other state.
            if (sheetState.currentValue == SheetValue.Hidden) {
                homeViewModel.handleSignal(HomeEvent.ChangeFloatActionButtonSignal(true))
            } else {
                homeViewModel.handleSignal(HomeEvent.ChangeFloatActionButtonSignal(false))
            }
        }
    }
}
