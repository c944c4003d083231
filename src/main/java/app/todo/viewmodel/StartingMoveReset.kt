package app.todo.viewmodel

import common.ClickableHelper
import kotlin.jvm.internal.Ref

internal class StartingMoveReset(private val viewModel: TodoListViewModel, private val focusRef: Ref.IntRef) {
    fun run() {
        // isMoving on, isDone off; StartingMoveFinish sets both the other way.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isMoving = true, isDone = false
        )
        // Focus takes the value held in the ref at call time; page restarts at zero.
        ClickableHelper.updateState(focusRef.element, viewModel.focusCounter, null)
        ClickableHelper.updateState(0, viewModel.pageCounter, null)
    }
}
