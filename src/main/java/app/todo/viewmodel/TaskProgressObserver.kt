/*
 * Combines pageCounter and focusCounter into the UI state's progress fields each time either one
 * emits.
 */
package app.todo.viewmodel

import kotlinx.coroutines.flow.combine

class TaskProgressObserver(private val viewModel: TodoListViewModel) {

    suspend fun run() {
        combine(
            viewModel.pageCounter,
            viewModel.focusCounter
        ) { completed, total ->
            viewModel.uiState.value.copy(
                currentTaskSize = completed, maxTaskSize = total
            )
        }.collect { newState ->
            val currentState = viewModel.uiState.value
            // Progress is only published while a move or an import is running
            if (currentState.isMoving || currentState.isLoadingImportFile) {
                // The copy is made when the pair is combined, so it also replaces any other fields
                // that changed since then.
                viewModel.uiState.value = newState
            }
        }
    }
}
