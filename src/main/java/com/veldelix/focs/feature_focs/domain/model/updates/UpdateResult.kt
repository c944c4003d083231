package com.veldelix.focs.feature_focs.domain.model.updates

import com.google.android.play.core.appupdate.AppUpdateInfo

/** Play's answer on this install's update: one that must be installed now, or one that may wait. */
sealed class UpdateResult(val updateInfo: AppUpdateInfo) {
    class Mandatory(updateInfo: AppUpdateInfo) : UpdateResult(updateInfo)
    class Optional(updateInfo: AppUpdateInfo) : UpdateResult(updateInfo)
}
