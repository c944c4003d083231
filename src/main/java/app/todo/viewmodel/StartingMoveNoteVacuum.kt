package app.todo.viewmodel

internal class StartingMoveNoteVacuum(private val viewModel: TodoListViewModel) {
    suspend fun run(): Any? {
        // Vacuums the note database; the result is passed back unchanged.
        return viewModel.refreshAfterCompletion.runTertiary()
    }
}
