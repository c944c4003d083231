/*
 * Shows the notes as a staggered grid, newest first, and opens a delete dialog when the
 * event-system state asks for one. Each recomposition reads the current UI state, sorts a copy of
 * its notes, chooses the column layout from the screen orientation and hands every note to
 * NoteCard. NoteCard gets the shared UI state, the event state and the view model as its event
 * sink.
 */
package feature.notes.ui

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.eventdialog.EventSystemDialogNoteProject
import app.icons.ThemeLocals
import app.todo.viewmodel.TodoListUiState
import app.ui.modifier.adaptivePadding
import app.util.animatedAppearance
import app.ui.modifier.isLargeScreen
import eventsystem.EventSystemViewModel
import eventsystem.EventSystemState
import app.files.dialog.action
import eventsystem.showDialog

@Composable
fun NotesScreen(
    uiState: State<TodoListUiState>,
    isSelecting: Boolean,
    uiEventSystemState: State<EventSystemState>,
    viewModel: EventSystemViewModel,
) {

    // The composition must be hosted in an Activity, because the cast fails for any other context.
    val activity = (LocalContext.current as Activity)

    val colors = ThemeLocals.current
    // Reading value subscribes this composable to state changes. The comparator below names its
    // parameters in swapped order, so it sorts descending: timestamps 5 and 9 come out as 9 then
    // 5.
    val uis = uiState.value
    // Newest notes first
    val notes = uis.notes.sortedWith { b, a ->
        compareValues(a.timeStamp, b.timeStamp)
    }
    // The project value is captured only on the first composition and never written here, so later
    // project changes do not reach exProject.
    val exProject = remember { mutableStateOf(uis.project) }

    // The dialog needs both showDialog and the DELETE_NOTES action; any other action is ignored on
    // this screen.
    if (uiEventSystemState.value.showDialog && uiEventSystemState.value.action == "DELETE_NOTES") {
        EventSystemDialogNoteProject(uiState, uiEventSystemState, viewModel)
    }
    Box(
        modifier = Modifier
            .fillMaxSize().background(colors.background()),
        contentAlignment = Alignment.Center
    ) {
        // Landscape switches to adaptive columns
        val columns = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Adaptive fits as many columns of at least 250dp as the width allows, so an 800dp
            // landscape width gives 3.
            StaggeredGridCells.Adaptive(250.dp)
        } else {
            StaggeredGridCells.Fixed(2)
        }
        // Large screens get 50dp of end and bottom padding; other screens get none.
        Column(
            modifier = Modifier
                .background(colors.background())
                .animatedAppearance(durationMillis = 1000)
                .adaptivePadding(
                    end = if (isLargeScreen()) 50.dp else 0.dp,
                    bottom = if (isLargeScreen()) 50.dp else 0.dp
                )
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center)
        ) {
            LazyVerticalStaggeredGrid(
                columns = columns,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(end = 17.dp)
            ) {
                // Notes without an id use the note object itself as the key. Keys must be unique
                // within the grid for animateItem to track moves.
                itemsIndexed(notes, key = { _, note -> note.id ?: note }) { _, item ->
                    Box(
                        modifier = Modifier
                            .adaptivePadding(end = 17.dp)
                            .animateItem()
                    ) {
                        // Every card gets the same expanded flag.
                        NoteCard(
                            note = item,
                            expanded = exProject.value, uiState = uiState, activity = activity,
                            isSelecting = isSelecting,
                            uiEventState = uiEventSystemState,
                            eventSink = viewModel
                        )
                    }
                }
            }
        }
    }
}
