package app.todo.viewmodel

internal class StartingMoveProjectVacuum(private val viewModel: TodoListViewModel) {
    suspend fun run(): Any? {
        // Vacuums the project database; the result is passed back unchanged.
        return viewModel.refreshAfterCompletion.runQuinary()
    }
}
