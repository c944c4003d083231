package app.notes.menu

import androidx.compose.runtime.MutableState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import app.notes.viewmodel.NoteState
import androidx.compose.material3.SheetState as X0_2

suspend fun DeleteOptionEffect(
    eventSystem: EventSystemViewModel,
    notesState: MutableState<NoteState>,
    modalSheetState: X0_2
){
    // Archive without StartEventProcess or ArchiveNoteAll. Throws if noteSingle is null.
    eventSystem.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
    eventSystem.onEvent(FocsEvent.AddItem(idItem = notesState.value.noteSingle!!.id.toString()))
    modalSheetState.hide()
}
