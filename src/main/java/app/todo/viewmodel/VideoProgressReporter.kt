package app.todo.viewmodel

import app.ui.helpers.ClickableHelper

internal class VideoProgressReporter(private val viewModel: TodoListViewModel) {
    suspend operator fun invoke(progress: Int) {
        // Video progress uses the same focusCounter as image progress.
        ClickableHelper.updateValue(progress, viewModel.focusCounter, null)
    }
}
