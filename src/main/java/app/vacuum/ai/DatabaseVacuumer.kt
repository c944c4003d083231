package app.vacuum.ai

import ai.chat.repository2.AIChatRepository
import app.common.Resource
import kotlin.coroutines.cancellation.CancellationException

class DatabaseVacuumer(
    private val repository: AIChatRepository
) {

    /**
     * Any exception but cancellation becomes an Error with its localized message, and data stays null.
     */
    suspend fun vacuum(): Resource<Boolean> {
        return try {
            repository.deleteAllChats()
            Resource.Success(message = "Database vacuumed successfully.", data = null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error("Error vacuuming database: ${e.localizedMessage}", null)
        }

    }
}
