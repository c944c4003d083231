/*
 * Callback that copies each image progress value into the view model's focusCounter.
 */
package app.todo.viewmodel


internal class ImageProgressReporter(private val viewModel: TodoListViewModel) {
    suspend operator fun invoke(progress: Int) {
        viewModel.focusCounter.value = progress
    }
}
