package app.blocker3

import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Checks the foreground app on the IO dispatcher and waits the service's poll
 * interval, for as long as the scope is active.
 */
internal suspend fun CoroutineScope.runTimerRun(service: ForegroundService) {
    while (this.isActive) {
        // Each check runs on IO and is followed by a pause of pollIntervalMillis. The loop ends
        // once the scope is no longer active.
        withContext(Dispatchers.IO) {
            runRunningBlock(service)
        }
        delay(service.pollIntervalMillis)
    }
}
