package app.noteeditor.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.home.state.HomeState
import app.notes.menu.NotesOptionsMenu
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

/** The notes tab's bottom sheet: the options of the note whose options button was tapped. */
@Composable
fun NoteSheetContent(
    homeState: State<HomeState>,
    noteState: MutableState<NoteState>,
    sheetState: SheetState,
    noteViewModel: NoteEditorViewModel,
    eventState: MutableState<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel
) {
    NotesOptionsMenu(noteState, sheetState, noteViewModel, eventState, eventSystemViewModel)
}
