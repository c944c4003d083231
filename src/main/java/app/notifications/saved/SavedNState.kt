package app.notifications.saved

import model.notification.SaveNotificationModel

/**
 * U I state for saved notifications
 */
data class SavedNState(
    val savenNotificationList: List<SaveNotificationModel> = emptyList(),
    val error: String = "",
    val succes: String = "",
    val isLoading: Boolean = false,

    val isEmpty : Boolean = true
)
