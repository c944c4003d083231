/*
 * Callback that writes each status value it receives into the view model's pageCounter.
 */
package app.todo.viewmodel


internal class VideoStatusReporter(private val viewModel: TodoListViewModel) {
    suspend operator fun invoke(status: Int) {
        viewModel.pageCounter.value = status
    }
}
