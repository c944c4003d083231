package app.todo.viewmodel

internal class StartingMoveStep3(private val viewModel: TodoListViewModel) {
    suspend fun run(): Any? {
        // Step three calls runTertiary; the result is passed back unchanged.
        return viewModel.refreshAfterCompletion.runTertiary()
    }
}
