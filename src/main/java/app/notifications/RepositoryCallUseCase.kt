/*
 * Wraps the blocker repository's insert in a suspend call that reports the outcome as a Resource,
 * so any Exception becomes an Error instead of propagating.
 */
package app.notifications

import app.blocker.domain.SavedBlockerRepository as BlockerRepository
import app.common.Resource
import model.notification.SaveNotificationModel

class RepositoryCallUseCase (
    private val repository: BlockerRepository,
    ) {
        suspend operator fun invoke (notification: SaveNotificationModel): Resource<Boolean> {

            return try {

                  repository.insertBlocker(notification)
                  Resource.Success(message = "Succed", data = null)

            } catch (e: Exception) {

                Resource.Error("Error: ${e.localizedMessage}", null)

            }
    }
}
