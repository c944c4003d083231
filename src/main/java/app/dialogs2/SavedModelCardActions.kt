package app.dialogs2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import model.notification.SaveNotificationModel

/**
 * Clicks on a saved notification's card. A long press starts a selection with the card; a tap adds
 * or removes it while a selection runs, and otherwise opens the app that posted the notification.
 */
internal object SavedModelCardActions {

    fun onLongClick(eventSink: EventSystemViewModel, savedModel: SaveNotificationModel) {
        eventSink.onEvent(FocsEvent.OpenEventSignal)
        eventSink.onEvent(FocsEvent.AddItem(savedModel.notificationId.toString()))
    }

    fun onClick(
        uiEventSystemState: State<EventSystemState>,
        eventSink: EventSystemViewModel,
        savedModel: SaveNotificationModel,
        context: Context
    ) {
        val state = uiEventSystemState.value
        // No selection changes while a bulk job runs.
        if (state.transactionActive) return
        val id = savedModel.notificationId.toString()
        if (state.eventSignal) {
            eventSink.onEvent(if (state.eventList.contains(id)) FocsEvent.RemoveItem(id) else FocsEvent.AddItem(id))
        } else {
            val launch = savedModel.packageName?.let { context.packageManager.getLaunchIntentForPackage(it) } ?: return
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
