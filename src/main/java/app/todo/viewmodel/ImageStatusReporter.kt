/*
 * Callback that copies each image status value into the view model's pageCounter.
 */
package app.todo.viewmodel


internal class ImageStatusReporter(private val viewModel: TodoListViewModel) {
    suspend operator fun invoke(status: Int) {
        viewModel.pageCounter.value = status
    }
}
