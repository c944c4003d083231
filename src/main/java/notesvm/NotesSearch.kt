package notesvm

import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState

/** The notes tab's view model, under the name the notes header takes it by. */
typealias NotesViewModel = NoteEditorViewModel

/** The notes tab's state, under the name the notes header reads it by. */
typealias NotesUiState = NoteState

/** What the notes header asks of its view model. */
sealed interface NotesEvent

/** Opens the search bar, or closes it. */
data object OnToggleSearchState : NotesEvent

/** The search text as typed. */
data class OnNoteSearchValueChanged(val text: String) : NotesEvent
