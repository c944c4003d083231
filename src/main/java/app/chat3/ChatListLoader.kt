/*
 * Calls the repository's clearChats and wraps the result in a Resource: Success for a non-empty
 * list, and Error for an empty list or a thrown exception.
 */
package app.chat3

import ai.chat.repository2.AIChatRepository
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat

class ChatListLoader(private val repository: AIChatRepository) {

    suspend fun loadChats(): Resource<List<AIChat>> {
        return try {
            val chats = repository.clearChats()
            if (chats.isNotEmpty()) Resource.Success(chats) else Resource.Error("AIChat List is Empty")
        }  catch (e: Exception) {
            Resource.Error("Error: ${e.localizedMessage}")
        }
    }
}
