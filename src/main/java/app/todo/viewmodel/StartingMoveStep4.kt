package app.todo.viewmodel

internal class StartingMoveStep4(private val viewModel: TodoListViewModel) {
    suspend fun run(): Any? {
        // Step four calls runSenary; the result is passed back unchanged.
        return viewModel.refreshAfterCompletion.runSenary()
    }
}
