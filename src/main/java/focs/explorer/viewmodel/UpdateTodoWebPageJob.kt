package focs.explorer.viewmodel

import android.util.Log

class UpdateTodoWebPageJob(
    private val viewModel: FocsExplorerViewModel,
    private val duration: Long,
    private val position: Float
) {
    suspend operator fun invoke() {
        val webPage = viewModel._uiState.value.todoMediaItemSingle
        val todo = viewModel._uiState.value.todoSingle

        // Both must be present, or nothing is saved and only an error is logged.
        if (webPage != null && todo != null) {
            // Values are stored as strings on the state's media item before it is attached and
            // saved.
            webPage.duration = duration.toString()
            webPage.position = position.toString()
            todo.todoMediaItem = webPage
            viewModel.updateTodoUseCase.update(todo)
        } else {
            Log.e("UpdateError", "WebPage or Todo is null")
        }
    }
}
