/*
 * Handles each project-list result by taking the view model's idGenerator mutex, then applying the
 * update on the main dispatcher.
 */
package app.notes.viewmodel

import app.common.Resource
import app.notes.viewmodel.NoteEditorViewModel
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ProjectCollector(private val viewModel: NoteEditorViewModel) : FlowCollector<Resource<List<Project>>> {

	override suspend fun emit(value: Resource<List<Project>>) {
		// The lock is held across the whole UI update, so updates that hold this same mutex run
		// one at a time.
		viewModel.idGenerator.withLock {
			withContext(Dispatchers.Main) {
				ProjectUpdateLambda(value, viewModel).invokeSuspend()
			}
		}
	}
}
