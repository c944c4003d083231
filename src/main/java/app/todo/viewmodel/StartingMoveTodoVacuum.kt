package app.todo.viewmodel

internal class StartingMoveTodoVacuum(private val viewModel: TodoListViewModel) {
    suspend fun run(): Any? {
        // Vacuums the to-do list database; the result is passed back unchanged.
        return viewModel.refreshAfterCompletion.runSenary()
    }
}
