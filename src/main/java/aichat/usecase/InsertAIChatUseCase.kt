package aichat.usecase

import aichat.AIChatRepository
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat

/**
 * Inserts one chat; Success carries the new row id, and any exception becomes Resource.Error.
 */
class InsertAIChatUseCase(private val repository: AIChatRepository) {

    suspend operator fun invoke(chat: AIChat): Resource<Long> {
        return try {
            Resource.Success(repository.insertChat(chat))
        } catch (e: Exception) {
            Resource.Error("Error: ${e.localizedMessage}")
        }
    }
}
