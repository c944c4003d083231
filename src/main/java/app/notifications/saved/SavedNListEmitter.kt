/*
 * Receives each loading, success or error Resource of saved notifications and applies it to the
 * view model's state on the main thread through SavedNotificationsStateUpdate.
 */
package app.notifications.saved

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import model.notification.SaveNotificationModel

class SavedNListEmitter(private val viewModel: SavedNViewModel) : FlowCollector<Resource<List<SaveNotificationModel>>> {

    override suspend fun emit(value: Resource<List<SaveNotificationModel>>) {
        // The switch to Main means the collector may run on any dispatcher while the state write
        // still happens on the UI thread.
        withContext(Dispatchers.Main) {
            SavedNotificationsStateUpdate(value, viewModel, null).invokeSuspend(Unit)
        }
    }
}
