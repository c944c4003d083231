package app.projects.importing

import aichat.AIChatRepository
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAIChatWithIDUseCase(private val repository: AIChatRepository) {

    operator fun invoke(id: Int): Flow<AIChat?> = flow { emit(repository.getChatById(id)) }
}
