/*
 * Counts one more processed item on the shared service, then refreshes the notification on the
 * main dispatcher.
 */
package app.background.queue

import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectsDeleteProgressCoroutine(private val service: BackgroundJobService) {

    suspend operator fun invoke() {
        service.processedFiles += 1
        // The count is raised before the switch, so the refresh already reflects this item.
        withContext(Dispatchers.Main){
            ProjectsDeleteProgressLogCoroutine(service)()
        }

    }
}
