package model

/**
 * One day of the week in the weekly rules: its label, its Calendar day number (1 = Sunday), and
 * the notification limit set for it (null: none).
 */
data class WeekdayItem(
    val displayText: String,
    val dayNumber: Int,
    val isNotificationsSwitchOn: Boolean,
    val activeNotificationThreshold: Int?,
    val color: Int,
)
