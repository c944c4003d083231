/*
 * Saves the blocker setup held in the current state, either by editing the existing record or by
 * inserting a new one, and starts the foreground service when blocking is switched on and it is
 * not running. Lists from the state are turned into strings with JsonConverters and written into
 * FileRecord fields, and each change goes to the view model as BlockerAction events. It must be
 * called from a coroutine because the insert path pauses.
 */
package app.ui.blocker

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import app.blocker9.BlockerAction
import app.blocker9.BlockerViewModel
import app.blocker9.NBlockerState
import app.common.JsonConverters
import app.data.files.FileRecord
import app.util2.DeviceAppUtils
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import kotlinx.coroutines.delay

internal class SaveNBlockerAction(
    private val state: State<NBlockerState>,
    private val packageName: String,
    private val viewModel: BlockerViewModel,
    private val service: ForegroundService,
    private val context: Context,
    private val intent: Intent
) {
    suspend operator fun invoke() {
        // An existing record is edited in place and its isDeleted flag is toggled; that flag is
        // then sent as the active value, so a record saved as true becomes false and the reverse.
        if (state.value.nBlockerSingle != null) {
            state.value.nBlockerSingle?.let {
                val localDateTime = System.currentTimeMillis()
                it.fileName = packageName
                it.filePath = JsonConverters().fromListToString(state.value.blackAppListLive)
                it.createdAt = localDateTime
                it.mimeType = JsonConverters().fromNoteListToString(state.value.blackBDayNBList)
                it.isDeleted = !it.isDeleted
                viewModel.onEvent(BlockerAction.ChangeActive(it.isDeleted))
                viewModel.onEvent(BlockerAction.UpdateNBlocker(it))
                val serviceRunning = DeviceAppUtils().isServiceRunning(
                    context, ForegroundService::class.java
                )
                // Starts the service only when it is not already running and the toggle has just
                // switched the record on; switching off does not stop it here.
                if (!serviceRunning && it.isDeleted) {
                    context.startService(intent)
                }

            }

        } else {
            val localDateTime = System.currentTimeMillis()
            val blackAppString =
                JsonConverters().fromListToString(state.value.blackAppListLive)
            val blackListTimeString =
                JsonConverters().fromNoteListToString(state.value.blackBDayNBList)
            val fileRecord = FileRecord(
                packageName,
                true,
                blackAppString,
                localDateTime,
                blackListTimeString
            )
            viewModel.onEvent(BlockerAction.ChangeActive(true))
            viewModel.onEvent(BlockerAction.InsertNBlocker(fileRecord))
            // A fixed 200 ms pause between the insert event and the LatestNBlocker request; it
            // does not wait for the insert to finish.
            delay(200)
            viewModel.onEvent(BlockerAction.LatestNBlocker)
            val serviceRunning = DeviceAppUtils().isServiceRunning(
                context, ForegroundService::class.java
            )
            if (!serviceRunning) {
                context.startService(intent)
            }
        }
    }
}
