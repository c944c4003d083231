/*
 * Runs the archive action from the note options sheet. It starts an event process and opens a
 * dialog tagged "DELETE" holding the current note's id. It then sends an archive request with the
 * live note list and the selected ids, and finally hides the sheet.
 */
package app.notes.menu

import androidx.compose.runtime.MutableState
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import app.notes.viewmodel.NoteState
import androidx.compose.material3.SheetState

suspend fun ArchiveOptionEffect(
    eventSystem: EventSystemViewModel,
    notesState: MutableState<NoteState>,
    selectionState: MutableState<EventSystemState>,
    modalSheetState: SheetState
){
    eventSystem.onEvent(FocsEvent.StartEventProcess())
    eventSystem.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
    // Throws if no single note is loaded.
    eventSystem.onEvent(FocsEvent.AddItem(idItem = notesState.value.noteSingle!!.id.toString()))
    eventSystem.onEvent(
        FocsEvent.ArchiveNoteAll(
            noteDeleteList = notesState.value.notesListLive,
            itemIDList = selectionState.value.eventList
        )
    )
    modalSheetState.hide()
}
