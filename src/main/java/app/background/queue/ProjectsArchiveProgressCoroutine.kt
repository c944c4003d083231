/*
 * Logs the processed count, raises it by one, then refreshes the notification on the main
 * dispatcher.
 */
package app.background.queue

import android.util.Log
import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectsArchiveProgressCoroutine(private val service: BackgroundJobService) {

    suspend operator fun invoke() {
        // Logged before the increment, so each line shows the count prior to this item.
        Log.d("DeleteService", "deleteRun: currentTaskSize: ${service.processedFiles}")
        service.processedFiles += 1
        withContext(Dispatchers.Main){
            ProjectsArchiveProgressLogCoroutine(service)()
        }

    }
}
