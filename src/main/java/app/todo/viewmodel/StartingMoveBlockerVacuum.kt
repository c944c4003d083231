package app.todo.viewmodel

internal class StartingMoveBlockerVacuum(private val viewModel: TodoListViewModel) {
    suspend fun run(): Any? {
        // Vacuums the blocker database; the result is passed back unchanged.
        return viewModel.refreshAfterCompletion.runSecondary()
    }
}
