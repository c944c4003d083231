package app.todo.viewmodel

import app.ui.helpers.ClickableHelper

internal class VideoStatusReporter(private val viewModel: TodoListViewModel) {
    suspend operator fun invoke(status: Int) {
        // Video status uses the same pageCounter as image status.
        ClickableHelper.updateValue(status, viewModel.pageCounter, null)
    }
}
