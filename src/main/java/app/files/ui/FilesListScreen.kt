/*
 * Shows a project's files as a lazy grid, newest first, and opens the delete dialog when the event
 * system asks for it. FilesListContent reads the live file list from filesUIState, sorts it by
 * descending timestamp and sizes the grid from the screen. It builds one FileItemContent to draw
 * each cell. The same sorted list feeds the item count, ItemIndexLambda for keys and
 * EmptyItemLambda for content types, so all three agree on which file sits at each index.
 */
package app.files.ui

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import android.app.Activity
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.colors.parseColor
import app.files.dialog.EventSystemDialogFilesProject
import app.icons.LocalThemeColors
import app.todo.viewmodel.TodoState
import app.ui.modifier.adaptivePadding
import app.util.animatedAppearance
import app.ui.modifier.isLargeScreen
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import home.actions.ListItemKeyOrIdProvider

@Composable
@Suppress("UNUSED_VARIABLE")
fun FilesListContent (
    uiState: State<TodoState>,
    filesUIState: State<FilesState>,
    filesViewModel: FilesViewModel,
    isDark: Boolean,
    uiEventSystemState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel
) {
    // The cast throws ClassCastException if this composable is hosted in a context that is not an
    // Activity, and FileItemContent needs an Activity.
    val context = LocalContext.current as Activity
    val colorScheme = LocalThemeColors.current
    val backGroundColor = remember {
        if (isDark) colorScheme.darkBackground else parseColor(uiState.value.projectColor)
    }
    // Newest files first
    val filesList = filesUIState.value.projectRelatedFilesLive.sortedWith { l1, l2 ->
        compareValues(l2.timeStamp, l1.timeStamp)
    }
    // The project is copied into remembered state once, on the first composition, and each file
    // cell reads it through projectState.value.
    val project = remember { mutableStateOf(uiState.value.projectSingle) }
    // The dialog is drawn only while eventDialogWindow is true and eventType is "DELETE_FILES";
    // any other event type draws nothing here.
    if (uiEventSystemState.value.eventDialogWindow)
        when (uiEventSystemState.value.eventType) {
            "DELETE_FILES" ->  EventSystemDialogFilesProject(filesUIState, uiEventSystemState, eventSystemViewModel)
        }
    val isLargeScreen = isLargeScreen()

    Box(
        modifier = Modifier.fillMaxSize().background(colorScheme.background, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isLandscape) {
            StaggeredGridCells.Adaptive(250.dp)
        }
        // Large screens get 50dp on each side and other screens get 3dp, the same on the start and
        // end.
        val startPadding = if (isLargeScreen()) 50.dp else 3.dp
        val endPadding = if (isLargeScreen()) 50.dp else 3.dp

        Column (
            modifier = Modifier
                .background(colorScheme.background, RectangleShape)
                .animatedAppearance(durationMillis = 1000)
                .adaptivePadding(start = startPadding, end = endPadding)
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For example, a large screen gives GridCells.Fixed(4), so 10 files fill two full rows
            // and a third row of 2.
            val size = if (isLargeScreen) 4 else 3
            val gridCells = GridCells.Fixed(size)
            LazyVerticalGrid(
                columns = gridCells,
                modifier = Modifier.fillMaxSize()
            ) {
                // The cell renderer captures filesList as sorted in this composition, so the
                // indexes the grid passes match the sorted order.
                val fileItemContent = FileItemContent(
                    files = filesList,
                    filesViewModel = filesViewModel,
                    uiState = uiState,
                    activity = context,
                    isDark = isDark,
                    eventSystemState = uiEventSystemState,
                    eventSystemViewModel = eventSystemViewModel,
                    projectState = project
                )
                // Each key comes from ListItemKeyOrIdProvider for the index and its entry, and
                // lazy grids reject duplicate keys. The contentType lambda returns null for every
                // index, so all cells share one content type.
                items(
                    count = filesList.size,
                    key = ItemIndexLambda(ListItemKeyOrIdProvider(), filesList),
                    contentType = EmptyItemLambda(filesList),
                    itemContent = { index -> fileItemContent(this, index) }
                )
            }
        }
    }
}
