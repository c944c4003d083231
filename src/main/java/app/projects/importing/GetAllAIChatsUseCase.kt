package app.projects.importing

import aichat.AIChatRepository
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.flow.Flow

class GetAllAIChatsUseCase(private val repository: AIChatRepository) {

    operator fun invoke(): Flow<List<AIChat>> = repository.getAllChatsFlow()
}
