package ai.chat.viewmodel

import app.aichat.data.AIChatRepositoryImpl

/** Deletes every AI chat of the open project; chats outside a project are left alone. */
internal suspend fun AIChatsViewModel.deleteProjectChats() {
    val projectId = uiState.value.projectSingle?.id ?: return
    // renameChat is the repository's DELETE ... WHERE projectID = ? path.
    (chatRepository.target as AIChatRepositoryImpl).renameChat(projectId.toString())
}
