/*
 * Writes the given progress value straight into the view model's focusCounter.
 */
package app.todo.viewmodel

internal class InsertTodoUploadProgress(private val viewModel: TodoListViewModel) {
    suspend operator fun invoke(progress: Int) {
        viewModel.focusCounter.value = progress
    }
}
