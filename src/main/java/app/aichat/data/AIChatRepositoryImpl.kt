package app.aichat.data

import aichat.AIChatRepository
import com.veldelix.focs.feature_focs.data.local.ai_chat.AIChatDataBase
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import repository.AIChatRepository2

/**
 * Every operation except deleteAllChats forwards unchanged to remoteDataSource; deleteAllChats is
 * the only path that touches the database directly.
 */
class AIChatRepositoryImpl(
    private val remoteDataSource: AIChatRepository,
    private val database: AIChatDataBase

): AIChatRepository2 {
    override suspend fun insertChat(chat: AIChat) {
        remoteDataSource.insertChat(chat)
    }

    override fun observeChats(): Flow<List<AIChat>> {
        return remoteDataSource.observeChats()
    }

    override fun observeChatsByProject(projectID: String): Flow<List<AIChat>> {
        return remoteDataSource.observeChatsByProject(projectID)
    }

    override fun observeArchivedChats(): Flow<List<AIChat>> {
        return remoteDataSource.observeArchivedChats()
    }

    override suspend fun updateChat(chat: AIChat) {
        remoteDataSource.updateChat( chat)
    }

    override suspend fun deleteChatById(id: Int): Int {
        return remoteDataSource.deleteChatById( id)
    }

    override suspend fun getChatById(chatId: String): AIChat? {
        return remoteDataSource.getChatById( chatId)
    }

    override suspend fun clearChats(): Int {
        return remoteDataSource.clearChats()
    }

    override suspend fun saveChat(chat: AIChat): Long {
        return remoteDataSource.saveChat( chat)
    }

    override suspend fun setChatPinned(
        chatId: String,
        pinned: Boolean
    ) {
        remoteDataSource.setChatPinned( chatId, pinned)
    }

    /**
     * Maps to requestCompletion with the arguments in the same order; nothing is returned, so the
     * outcome is not visible from this call.
     */
    override suspend fun sendPrompt(
        prompt: String,
        stream: Boolean,
        saveHistory: Boolean
    ) {
        remoteDataSource.requestCompletion( prompt, stream, saveHistory)
    }

    override suspend fun deleteChat(chatId: String) {
        remoteDataSource.deleteChat(chatId)
    }

    override suspend fun deleteAllChats() {
        // clearDatabase runs on the IO dispatcher, so a caller on the main thread does not block;
        // the call still suspends until the clear has finished.
        withContext(Dispatchers.IO) {
            database.clearDatabase()

        }
    }

}
