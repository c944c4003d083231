package app.blocker.ui

import app.data.files.NotificationDay

/** The day's notification limit, set from the limit slider. */
object NotificationDayLimit {
    @JvmStatic
    fun copy(day: NotificationDay, active: Boolean, limit: Int): NotificationDay =
        day.copy(active = active, targetNotificationLimit = limit)
}
