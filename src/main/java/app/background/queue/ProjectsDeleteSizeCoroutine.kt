/*
 * Stores the job's total item count on the shared service, then refreshes the notification on the
 * main dispatcher.
 */
package app.background.queue

import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectsDeleteSizeCoroutine(private val service:BackgroundJobService) {

    suspend operator fun invoke(size: Int) {
       // Any size, zero included, replaces the previous total before the refresh reads it.
       service.totalFiles = size
       withContext(Dispatchers.Main){
           ProjectsDeleteLogCoroutine(service)()
       }
   }
}
