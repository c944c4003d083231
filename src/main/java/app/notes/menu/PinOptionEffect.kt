/*
 * Toggles the current note's pin flag in place, so true becomes false. It then sends that same
 * object in an Update intent and hides the sheet.
 */
package app.notes.menu

import androidx.compose.runtime.MutableState
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.notes.viewmodel.NoteState
import androidx.compose.material3.SheetState

suspend fun PinOptionEffect (
    notesState: MutableState<NoteState>,
    notesViewModel: NoteEditorViewModel,
    modalSheetState: SheetState
) {
    notesState.value.noteSingle!!.pin = !notesState.value.noteSingle!!.pin
    notesViewModel.onEvent(NoteIntent.Update(notesState.value.noteSingle!!))
    modalSheetState.hide()
}
