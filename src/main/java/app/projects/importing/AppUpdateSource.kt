package app.projects.importing

import app.common.Resource
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.veldelix.focs.feature_focs.domain.model.updates.UpdateResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Play's update information for this install (updateAppInfo): an available update that Play lets
 * install at once is Mandatory, any other answer Optional; a failed request is an Error.
 */
class AppUpdateSource(private val appUpdateManager: AppUpdateManager) {
    fun observe(): Flow<Resource<UpdateResult>> = callbackFlow {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                val mandatory = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                trySend(Resource.Success2(if (mandatory) UpdateResult.Mandatory(info) else UpdateResult.Optional(info)))
                close()
            }
            .addOnFailureListener { e ->
                trySend(Resource.Error2(e.localizedMessage ?: "Error"))
                close()
            }
        awaitClose { }
    }
}

/** The update check that updateAppInfo reads from. */
class AppUpdateCheck(val source: AppUpdateSource)
