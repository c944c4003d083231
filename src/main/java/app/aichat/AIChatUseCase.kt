/*
 * Wraps chat repository calls in Resource results. saveChat stores one chat. deleteChatFiles reads
 * every stored record for a chat id, parses each record's JSON part list, deletes each file it
 * names, then calls renameChat. Any exception becomes Resource.Error with its localized message.
 */
package app.aichat

import ai.chat.repository2.AIChatRepository
import app.common.jsonToChatList
import app.common.Resource
import app.files2.DeleteFilesUseCase
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat

class AIChatUseCase(
    private val repository: AIChatRepository,
    private val fileStorage: DeleteFilesUseCase
) {

    suspend fun saveChat(part: AIChat): Resource<String> = try {
        repository.insertChat(part)
        Resource.Success("Succed")
    } catch (e: Exception) {
        Resource.Error("Error: ${e.localizedMessage}")
    }


    suspend fun deleteChatFiles(chatId: String): Resource<String> = try {
        val chats = repository.getChatById(chatId)
        for (chat in chats) {
            chat.chats?.let { json ->
                val partList = json.jsonToChatList()
                // Parts with null files add an empty list, so parts holding [a, b], null and [c]
                // flatten to [a, b, c].
                val fileList = partList.map { it.files ?: listOf() }.flatten()
                for (file in fileList) {
                    fileStorage.deleteFiles(file)
                }
            }
        }
        // Runs only after every deletion has returned; a deletion that throws skips it and yields
        // Error.
        repository.renameChat(chatId)
        Resource.Success("Succed")
    } catch (e: Exception) {
        Resource.Error("Error: ${e.localizedMessage}")
    }

}
