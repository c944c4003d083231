/*
 * Sets the move-files checkbox in the view model's UI state by replacing the whole state with a
 * copy.
 */
package app.todo.viewmodel

import com.veldelix.focs.feature_focs.domain.model.files.Files

internal class MoveFilesCheckBoxCoroutine(private val viewModel: TodoListViewModel, private val isChecked: Boolean, private val files: List<Files>) {
    fun run() {
        // When unchecked, an empty list is stored instead of the passed files.
        viewModel.uiState.value = viewModel.uiState.value.copy(projectRelatedFilesLive = if (isChecked) files else emptyList(), moveFilesCheckBox = isChecked)
    }
}
