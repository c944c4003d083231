/*
 * Saves a note after copying the UI state's encrypted flag onto it, so the passed note object
 * itself is changed.
 */
package app.notes.viewmodel

import app.notes.viewmodel.NoteEditorViewModel
import com.veldelix.focs.feature_focs.domain.model.notes.Note

class InsertNoteLambda(
	private val note: Note,
	private val viewModel: NoteEditorViewModel
) {

	suspend fun invokeSuspend() {
		note.encrypted = viewModel.uiState.value.encrypted
		viewModel.saveNoteUseCase.saveNote(note)
	}
}
