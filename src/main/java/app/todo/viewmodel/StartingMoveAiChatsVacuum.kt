package app.todo.viewmodel

internal class StartingMoveAiChatsVacuum(private val viewModel: TodoListViewModel) {
    suspend fun run(): Any? {
        // Vacuums the AI chat database; the result is passed back unchanged.
        return viewModel.refreshAfterCompletion.runPrimary()
    }
}
