/*
 * Closes out a move by writing its finished values into the UI state and zeroing both counters.
 */
package app.todo.viewmodel


internal class StartingMoveFinish(private val viewModel: TodoListViewModel) {
    fun run() {
        // Fields not named here, such as moveFilesCheckBox, keep their values through copy;
        // isMovingCompleted becomes true.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            moveProjectSingle = null, isMoveWindowDialog = false, moveTodosCheckBox = false, moveNotesCheckBox = false, movePlansCheckBox = false,
            isMoving = false, moveAIChatsCheckBox = false, currentTaskSize = 0, maxTaskSize = 0, isMovingCompleted = true
        )
        viewModel.focusCounter.value = 0
        viewModel.pageCounter.value = 0
    }
}
