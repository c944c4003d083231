package app.projects.importing

import aichat.AIChatRepository
import app.aichat2.AiChatListUseCase
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.flow.Flow

class GetAllAIChatsUseCase(private val repository: AIChatRepository) {

    operator fun invoke(): Flow<List<AIChat>> = repository.getAllChatsFlow()

    /** The project's chats, as the export reads them. */
    suspend fun loadProjects(projectId: String) = AiChatListUseCase(repository).loadProjects(projectId)
}
