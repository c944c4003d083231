/*
 * Logs the stored total at debug level, then refreshes the service's notification.
 */
package app.background.queue

import android.util.Log
import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService

class ProjectsArchiveLogCoroutine(private val service: BackgroundJobService) {

    operator fun invoke() {
        // Its caller sets totalFiles just before running this, so the log shows the new total.
        Log.d("DeleteService", "deleteRun: maxTaskSize: ${service.totalFiles}")
        BackgroundJobService.updateNotification(service)
    }
}
