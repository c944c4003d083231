/*
 * Marks a move as running and not completed, and resets the counters for it.
 */
package app.todo.viewmodel

import kotlin.jvm.internal.Ref

internal class StartingMoveReset(private val viewModel: TodoListViewModel, private val focusRef: Ref.IntRef) {
    fun run() {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isMoving = true, isMovingCompleted = false
        )
        // Takes the int holder's value as of this call.
        viewModel.focusCounter.value = focusRef.element
        viewModel.pageCounter.value = 0
    }
}
