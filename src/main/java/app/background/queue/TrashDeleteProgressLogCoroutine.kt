/*
 * Refreshes the service's notification; its caller runs it on the main dispatcher right after
 * raising the processed count.
 */
package app.background.queue

import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService

class TrashDeleteProgressLogCoroutine(private val service: BackgroundJobService) {

    operator fun invoke() {
        BackgroundJobService.updateNotification(service)
    }
}
