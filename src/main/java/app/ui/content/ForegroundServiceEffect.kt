/*
 * Starts or stops the foreground service to match the project state, after a 200 ms pause. Nothing
 * happens unless usage-stats access, overlay drawing and notification-listener access are all
 * granted. Then the service is stopped when both lists are empty and started when either list has
 * an entry, each only if the service's running state differs.
 */
package app.ui.content

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.projects.importing.ProjectState
import app.util2.DeviceAppUtils
import app.util2.PermissionChecks
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import kotlinx.coroutines.delay

suspend fun ForegroundServiceEffect(
    context: Context,
    projectState: MutableState<ProjectState>,
    intent: Intent
) {
    // This is a suspending wait, so it ends early if the calling coroutine is cancelled and the
    // checks below are then skipped.
    delay(200)
    // Automatic service stop or start
    if (
        PermissionChecks.hasUsageStatsAccess(context) &&
        Settings.canDrawOverlays(context) &&
        PermissionChecks.isNotificationListenerEnabled(context)
    ) {
        // Example: an empty blockerList with one lanreLixList entry takes the else branch, which
        // starts the service only if it is not running.
        if (projectState.value.blockerList.isEmpty() && projectState.value.lanreLixList.isEmpty()) {
            if (DeviceAppUtils.isServiceRunning(
                    context,
                    ForegroundService::class.java
                )
            ) context.stopService(intent)
        } else
            if (!DeviceAppUtils.isServiceRunning(
                    context,
                    ForegroundService::class.java
                )
            ) context.startService(intent)
    }
}
