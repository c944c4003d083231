/*
 * Holds one day's notification settings: name, calendar index, active flag, and target and current
 * limits, of which only the current limit can change.
 */
package app.data.files

data class NotificationDay(
    val dayName: String,
    val dayCalendarIndex: Int,
    val active: Boolean,
    val targetNotificationLimit: Int?,
    var currentNotificationLimit: Int?
) {
    /**
     * The output starts with BDayNB, not the class name.
     */
    override fun toString(): String {
        return "BDayNB(" +
                "dayName=$dayName, dayCalendarIndex=$dayCalendarIndex, active=$active, targetNotificationLimit=$targetNotificationLimit, currentNotificationLimit=$currentNotificationLimit)"
    }
}
