/*
 * Applies a notification model as a blocker update and turns the outcome into a Resource.
 */
package app.notifications.insert

import app.blocker.domain.SavedBlockerRepository as BlockerRepository
import app.common.Resource
import model.notification.SaveNotificationModel

class RepositoryUseCase(private val repository: BlockerRepository) {

    /**
     * On success the result carries no data. Any Exception becomes Resource.Error carrying its
     * localized message.
     */
    suspend fun execute(data: SaveNotificationModel) : Resource<Boolean> {
       return try {
            repository.updateBlocker(data)
            Resource.Success(message = "Succed", data = null)
        }catch (e:Exception) {
            Resource.Error("Error: ${e.localizedMessage}", null)
        }
    }
}
