package app.todo.viewmodel

/** The FCoin spent on the AI list so far, which updateUser charges to the user. */
class FcoinLimitProvider(private val viewModel: TodoListViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) {
    operator fun invoke(): Any = viewModel.uiState.value.fCoinSpent
}
