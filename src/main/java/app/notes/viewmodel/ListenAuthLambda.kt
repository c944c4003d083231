/*
 * Observes sign-in changes only if the UI state reports the network as available, checked on the
 * main dispatcher; each emitted flag goes to AuthCollector.
 */
package app.notes.viewmodel

import app.notes.viewmodel.NoteEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListenAuthLambda(private val viewModel: NoteEditorViewModel) {

	suspend fun invokeSuspend() {
		val networkStatus = withContext(Dispatchers.Main) { AuthNetworkStatusLambda(viewModel)() }
		if (networkStatus) {
			viewModel.userRepository.repository.observeSignedIn().collect(AuthCollector(viewModel))
		}
	}
}
