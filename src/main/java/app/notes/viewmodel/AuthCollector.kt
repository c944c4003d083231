/*
 * Receives each signed-in flag from a flow and hands it, on the main dispatcher, to
 * AuthStateUpdate along with the view model.
 */
package app.notes.viewmodel

import app.notes.viewmodel.NoteEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AuthCollector(private val viewModel: NoteEditorViewModel) : FlowCollector<Boolean> {

	override suspend fun emit(value: Boolean) {
		withContext(Dispatchers.Main) {
			AuthStateUpdate(viewModel, null, value).invokeSuspend(Unit)
		}
	}
}
