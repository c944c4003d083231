/*
 * Fetches rules only when the UI state reports the network as available, reading that flag on the
 * main dispatcher, then streams each result into RulesCollector.
 */
package app.notes.viewmodel

import app.notes.viewmodel.NoteEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetRulesLambda(private val viewModel: NoteEditorViewModel) {

	suspend fun invokeSuspend() {
		val networkStatus = withContext(Dispatchers.Main) { RulesNetworkStatusLambda(viewModel)() }
		if (networkStatus) {
			viewModel.userRepository.repository.getRules().collect(RulesCollector(viewModel))
		}
	}
}
