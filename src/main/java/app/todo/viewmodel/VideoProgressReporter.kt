/*
 * Callback that writes each progress value it receives into the view model's focusCounter.
 */
package app.todo.viewmodel


internal class VideoProgressReporter(private val viewModel: TodoListViewModel) {
    suspend operator fun invoke(progress: Int) {
        viewModel.focusCounter.value = progress
    }
}
