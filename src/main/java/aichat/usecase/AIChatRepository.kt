package aichat.usecase

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat

/**
 * The chat use cases that the chat screen and the .fcs import call.
 */
class AIChatRepository(val insertAIChat: InsertAIChatUseCase) {

    suspend fun saveAIChat(chat: AIChat) = insertAIChat(chat)
}
