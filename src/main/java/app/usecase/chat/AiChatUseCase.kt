/*
 * Wraps AIChatRepository suspend calls so that each ends in a Resource with a fixed success
 * message instead of an exception; nothing the repository returns reaches the caller.
 */
package app.usecase.chat

import ai.chat.repository2.AIChatRepository
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat

/**
 * Each method turns a repository exception into Resource.Error with its message. Both success and
 * error carry null data.
 */
class AiChatUseCase(private val repository: AIChatRepository) {

    suspend fun addChat(chat: AIChat) : Resource<*>{
        return try {
            repository.saveChat(chat)
            Resource.Success("Succed", null)
        }catch (e: Exception){
            Resource.Error("Error: ${e.localizedMessage}", null)
        }
    }

    /**
     * Sends only id and pinned to setChatPinned; no chat text is passed or changed here.
     */
    suspend fun updateChatText(id: String ,pinned: Boolean): Resource<*>{
        try {
            repository.setChatPinned(id, pinned)
            return Resource.Success("Succed", null)
        }catch (e: Exception){
            return Resource.Error("Error: ${e.localizedMessage}", null)
        }
    }

    /**
     * Passes chatId and both flags to sendPrompt; the Resource shows only whether that call threw,
     * not anything it produced.
     */
    suspend fun updateChatOptions(chatId: String, isLoadingModels: Boolean, isGenerating: Boolean) : Resource<*>{
        try {
            repository.sendPrompt(chatId, isLoadingModels, isGenerating)
            return Resource.Success("Succed", null)
        }catch (e: Exception){
            return Resource.Error("Error: ${e.localizedMessage}", null)
        }
    }
}
