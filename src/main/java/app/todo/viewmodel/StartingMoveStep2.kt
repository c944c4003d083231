package app.todo.viewmodel

internal class StartingMoveStep2(private val viewModel: TodoListViewModel) {
    suspend fun run(): Any? {
        // Step two calls runQuaternary; the result is passed back unchanged.
        return viewModel.refreshAfterCompletion.runQuaternary()
    }
}
