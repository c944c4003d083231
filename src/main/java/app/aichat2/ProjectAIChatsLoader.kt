package app.aichat2

import app.common.Resource
import app.todo.viewmodel.TodoListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The chats of the project page's project ([AiChatListUseCase], the use case GetAIChatsContinuation
 * runs), into the page's state: the AI-chat tab lists projectRelatedAIChatsLive and is left out
 * while aiChatIsEmpty. A project without chats, or a failed read, gives an empty list.
 */
suspend fun TodoListViewModel.loadProjectAIChats(useCase: AiChatListUseCase, projectId: String) {
    val chats = (useCase.loadProjects(projectId) as? Resource.Success)?.data.orEmpty()
    withContext(Dispatchers.Main) {
        uiState.value = uiState.value.copy(projectRelatedAIChatsLive = chats, aiChatIsEmpty = chats.isEmpty())
    }
}
