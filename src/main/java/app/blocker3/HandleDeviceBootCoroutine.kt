package app.blocker3

import android.content.Context
import com.veldelix.focs.feature_focs.data.service.blocker_service.RestartBlockerService

/** Restarts the blocker service after boot if any stored blocker is pinned. */
internal suspend fun handleDeviceBoot(service: RestartBlockerService, context: Context) {
    val blockers = service.allBlockersUseCase
        .load().data
    // A null or empty blocker list means the service is not restarted.
    if (blockers == null || blockers.isEmpty()) return
    val pinned = blockers.any { it.pinned }
    // A single pinned blocker is enough to start the service.
    if (pinned) {
        service.startBlockerService(context)
    }
}
