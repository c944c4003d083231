package app.todo.viewmodel

import common.ClickableHelper

internal class StartingMoveFinish(private val viewModel: TodoListViewModel) {
    fun run() {
        // Clears target, selections and both counts, and ends the move by swapping isMoving and
        // isDone.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            moveTarget = null, isMoveTargetSet = false, isTodoChecked = false, isNoteChecked = false, isPlanChecked = false,
            isMoving = false, isListChecked = false, noteCounted = 0, todoCounted = 0, isDone = true
        )
        // Focus goes to zero here, not back to a saved value.
        ClickableHelper.updateState(0, viewModel.focusCounter, null)
        ClickableHelper.updateState(0, viewModel.pageCounter, null)
    }
}
