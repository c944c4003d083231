/*
 * Refreshes the service's notification on demand, without reading or changing any progress counter
 * itself.
 */
package app.background.queue

import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService

class TrashDeleteLogCoroutine(private val service: BackgroundJobService) {
    operator fun invoke() {
        BackgroundJobService.updateNotification(service)
    }
}
