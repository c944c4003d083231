/*
 * Starts the delete flow by opening a dialog tagged "DELETE" with the current note's id added,
 * then hides the sheet; it needs a loaded single note.
 */
package app.notes.menu

import androidx.compose.runtime.MutableState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import app.notes.viewmodel.NoteState
import androidx.compose.material3.SheetState

suspend fun DeleteOptionEffect(
    eventSystem: EventSystemViewModel,
    notesState: MutableState<NoteState>,
    modalSheetState: SheetState
){
    eventSystem.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
    eventSystem.onEvent(FocsEvent.AddItem(idItem = notesState.value.noteSingle!!.id.toString()))
    modalSheetState.hide()
}
