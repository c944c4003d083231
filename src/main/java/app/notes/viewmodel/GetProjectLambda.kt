/*
 * Collects the preference store's flow, passing each emitted result to ProjectCollector.
 */
package app.notes.viewmodel

import app.notes.viewmodel.NoteEditorViewModel

class GetProjectLambda(
	private val viewModel: NoteEditorViewModel
) {

	suspend fun invokeSuspend() {
		viewModel.preferenceStore.createFlow().collect(ProjectCollector(viewModel))
	}
}
