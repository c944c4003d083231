/*
 * Hands the chosen note to the editor view model as an UpdateNoteSingle intent, then suspends
 * until the modal sheet has hidden.
 */
package app.notes

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.notes.viewmodel.NoteEditorViewModel
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import app.notes.viewmodel.NoteIntent

@OptIn(ExperimentalMaterial3Api::class)
suspend fun noteOptionsContinuation(noteViewModel: NoteEditorViewModel, note: Note, sheetState: SheetState) {
    with(noteViewModel) {
        onEvent(NoteIntent.UpdateNoteSingle(note))
    }
    sheetState.hide()
    return
}
