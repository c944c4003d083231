package block.project

import app.todo.domain.TodoRepositoryApi
import app.todo4.TodoListFlowInvoke

internal class GetTodoListInfoJob(
    private val viewModel: BlockProjectViewModel,
    private val projectId: String
) {

    suspend operator fun invoke() {
        TodoListFlowInvoke(viewModel.blockRepository.repo as TodoRepositoryApi,
            projectId
        )()
            .collect(TodoListCollector(viewModel))
    }

}
