package app.todo.viewmodel

internal class StartingMoveStep6(private val viewModel: TodoListViewModel) {
    suspend fun run(): Any? {
        // Step six calls runSecondary; the result is passed back unchanged.
        return viewModel.refreshAfterCompletion.runSecondary()
    }
}
