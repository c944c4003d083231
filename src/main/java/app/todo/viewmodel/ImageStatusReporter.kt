package app.todo.viewmodel

import app.ui.helpers.ClickableHelper

internal class ImageStatusReporter(private val viewModel: TodoListViewModel) {
    suspend operator fun invoke(status: Int) {
        // Image status is written to pageCounter, shared with video status.
        ClickableHelper.updateValue(status, viewModel.pageCounter, null)
    }
}
