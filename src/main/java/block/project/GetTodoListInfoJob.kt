package block.project

internal class GetTodoListInfoJob(
    private val viewModel: BlockProjectViewModel,
    private val projectId: String
) {

    suspend operator fun invoke() {
        viewModel.blockRepository(
            projectId
        )
            .collect(TodoListCollector(viewModel))
    }

}
