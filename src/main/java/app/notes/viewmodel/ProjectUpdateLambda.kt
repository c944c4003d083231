/*
 * Applies a project-list result to the UI state: on success it keeps only editable, unencrypted
 * projects and selects the edited note's project; Error and Loading change nothing.
 */
package app.notes.viewmodel

import app.common.Resource
import app.notes.viewmodel.NoteEditorViewModel
import com.veldelix.focs.feature_focs.domain.model.project.Project

class ProjectUpdateLambda(private val result: Resource<List<Project>>,
	private val viewModel: NoteEditorViewModel
) {

	suspend fun invokeSuspend() {
		when (result) {
			is Resource.Success -> {
				val state = viewModel.uiState.value
				viewModel.uiState.value = state.copy(projectList = result.data?.filter {
					it.editable && !it.encrypted
				} ?: emptyList())
				viewModel.editingNote?.let { editingNote ->
					if (editingNote.projectID != "" && editingNote.projectID != "null") {
						val projectId = editingNote.projectID.toInt()
						// The search runs over the unfiltered data, so an encrypted project can
						// still be selected and sets encrypted; the copy starts from the fresh
						// state to keep the new list.
						result.data?.find { project -> project.id == projectId }?.let { project ->
							viewModel.uiState.value = viewModel.uiState.value.copy(projectSingle = project, encrypted = project.encrypted)
						}
					}
				}
			}
			is Resource.Error -> {
			}
			is Resource.Loading -> {
			}
		}
	}
}
