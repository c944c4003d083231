package app.todo.viewmodel

internal class StartingMoveStep5(private val viewModel: TodoListViewModel) {
    suspend fun run(): Any? {
        // Step five calls runPrimary; the result is passed back unchanged.
        return viewModel.refreshAfterCompletion.runPrimary()
    }
}
