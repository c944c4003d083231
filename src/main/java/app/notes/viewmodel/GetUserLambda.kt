package app.notes.viewmodel

import app.notes.viewmodel.NoteEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserLambda(private val viewModel: NoteEditorViewModel) {

	suspend fun invokeSuspend() {
		// If offline at call time, the user flow is never collected.
		val networkStatus = withContext(Dispatchers.Main) { UserNetworkStatusLambda(viewModel)() }
		if (networkStatus) {
			viewModel.userRepository.repository.getUser().collect(UserCollector(viewModel))
		}
	}
}
