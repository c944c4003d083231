/*
 * Loads the user only when the UI state reports the network as available, reading that flag on the
 * main dispatcher and feeding each repository emission to UserCollector.
 */
package app.notes.viewmodel

import app.notes.viewmodel.NoteEditorViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserLambda(private val viewModel: NoteEditorViewModel) : suspend (CoroutineScope) -> Unit {

	/** The form that AuthStateUpdate launches. */
	constructor(viewModel: NoteEditorViewModel, continuation: Continuation<*>?) : this(viewModel)

	/**
	 * Lets the object run as a coroutine body; the scope argument is not used.
	 */
	override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

	suspend fun invokeSuspend() {
		val networkStatus = withContext(Dispatchers.Main) { UserNetworkStatusLambda(viewModel)() }
		if (networkStatus) {
			viewModel.userRepository.repository.getUser().collect(UserCollector(viewModel))
		}
	}
}
