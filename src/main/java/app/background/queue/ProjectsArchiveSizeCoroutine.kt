/*
 * Stores the job's total item count on the shared service, then logs and refreshes the
 * notification on the main dispatcher.
 */
package app.background.queue

import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectsArchiveSizeCoroutine(private val service:BackgroundJobService) {

    suspend operator fun invoke(size: Int) {
       // Set before the switch, so the log step reads the new value.
       service.totalFiles = size
       withContext(Dispatchers.Main){
           ProjectsArchiveLogCoroutine(service)()
       }
   }
}
