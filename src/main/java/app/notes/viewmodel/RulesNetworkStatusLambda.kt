/*
 * Returns the network status flag held in the view model's current UI state.
 */
package app.notes.viewmodel

import app.notes.viewmodel.NoteEditorViewModel

class RulesNetworkStatusLambda(private val viewModel: NoteEditorViewModel) {

	operator fun invoke(): Boolean = viewModel.uiState.value.networkStatus
}
