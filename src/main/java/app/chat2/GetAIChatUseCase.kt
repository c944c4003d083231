/*
 * Calls the repository's deleteChatById with the given id and wraps the outcome in a Resource. It
 * returns Success with the chat, Error when null comes back, or Error with the exception's message
 * when a call throws.
 */
package app.chat2

import ai.chat.repository2.AIChatRepository
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat

class GetAIChatUseCase(
    private val repository: AIChatRepository
) {

    suspend fun getChat(chatId: Int): Resource<AIChat?> {
        return try {
            val aiChat = repository.deleteChatById(chatId)
            if (aiChat != null) {
                Resource.Success(data = aiChat)
            } else {
                Resource.Error(message = "AChat not found")
            }

        } catch (e: Exception) {
            Resource.Error(
                message = "Error: ${e.localizedMessage}"
            )
        }
    }
}
