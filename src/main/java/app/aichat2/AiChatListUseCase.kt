package app.aichat2

import aichat.AIChatRepository
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat

/**
 * The chats of one project. An empty list and any exception both become Resource.Error.
 */
class AiChatListUseCase(private val repository: AIChatRepository) {

    suspend fun loadProjects(projectId: String): Resource<List<AIChat>> {
        return try {
            val chats = repository.findChat(projectId)
            if (chats.isNotEmpty()) Resource.Success(chats) else Resource.Error("AIChat List is Empty")
        } catch (e: Exception) {
            Resource.Error("Error: ${e.localizedMessage}")
        }
    }
}
