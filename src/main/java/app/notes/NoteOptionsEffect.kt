package app.notes

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Opens a note's options sheet: the note becomes the editor's single note, then the sheet shows (MultiActionTask). */
@OptIn(ExperimentalMaterial3Api::class)
fun launchNoteOptions(scope: CoroutineScope, noteViewModel: NoteEditorViewModel, note: Note, sheetState: SheetState) =
    scope.launch {
        noteViewModel.onEvent(NoteIntent.UpdateNoteSingle(note))
        sheetState.show()
    }
