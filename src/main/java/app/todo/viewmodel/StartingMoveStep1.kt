package app.todo.viewmodel

internal class StartingMoveStep1(private val viewModel: TodoListViewModel) {
    suspend fun run(): Any? {
        // Step one calls runQuinary; step numbers do not follow method names.
        return viewModel.refreshAfterCompletion.runQuinary()
    }
}
