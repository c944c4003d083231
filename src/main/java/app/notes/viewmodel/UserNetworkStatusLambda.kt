/*
 * Reports the UI state's network flag, checked before the user is loaded.
 */
package app.notes.viewmodel

import app.notes.viewmodel.NoteEditorViewModel

class UserNetworkStatusLambda(private val viewModel: NoteEditorViewModel) {

	operator fun invoke(): Boolean = viewModel.uiState.value.networkStatus
}
