package app.todo.viewmodel

import app.ui.helpers.ClickableHelper

internal class ImageProgressReporter(private val viewModel: TodoListViewModel) {
    suspend operator fun invoke(progress: Int) {
        // Image progress is written to focusCounter, shared with video progress.
        ClickableHelper.updateValue(progress, viewModel.focusCounter, null)
    }
}
