package app.update.model

import com.google.android.play.core.appupdate.AppUpdateInfo as a_2

/**
 * Represents the different types of update check results
 */
sealed class UpdateCheckResult {
    /**
     * Optional update is available
     */
    data class Optional(val updateInfo: a_2) : UpdateCheckResult()

    /**
     * Mandatory update is required
     */
    data class Mandatory(val updateInfo: a_2) : UpdateCheckResult()
}
