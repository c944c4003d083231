package app.todo.viewmodel

internal class StartingMovePlanVacuum(private val viewModel: TodoListViewModel) {
    suspend fun run(): Any? {
        // Vacuums the plan database; the result is passed back unchanged.
        return viewModel.refreshAfterCompletion.runQuaternary()
    }
}
