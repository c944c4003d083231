/*
 * Reads the current network status flag from the view model's UI state.
 */
package app.notes.viewmodel

import app.notes.viewmodel.NoteEditorViewModel

class AuthNetworkStatusLambda(private val viewModel: NoteEditorViewModel) {

	operator fun invoke(): Boolean = viewModel.uiState.value.networkStatus
}
