/*
 * Writes the selected ids from eventList to a file in parts, then starts BackgroundJobService on
 * it, passing the file name as both taskType and fileName. Loading is flagged on the main thread
 * before writing, and an IOException only clears that flag. After a successful write, starting the
 * service, setting the written flag and closing the event signal all happen on the main thread.
 */
package eventsystem

import android.content.Intent
import android.os.Build
import app.background.queue.writeFileParts
import app.overlay.OverlayCallbackHolder
import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import java.io.IOException
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.writeBackgroundTaskFile(viewModel: EventSystemViewModel, fileName: String) {
    withContext(Dispatchers.Main) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            backgroundTaskFileWritten = false,
            backgroundTaskFileLoading = true
        )
    }

    val overlay = OverlayCallbackHolder(viewModel.appContext)

    val data = viewModel.uiState.value.eventList

    // Block until every part is written, so the service never starts before the file is complete;
    // a failed write ends loading and starts no service.
    try {
        coroutineScope { writeFileParts(data, fileName, overlay) }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) { viewModel.uiState.value = viewModel.uiState.value.copy(backgroundTaskFileLoading = false) }
        return
    }

    withContext(Dispatchers.Main) {
        val backIntent = Intent(viewModel.appContext, BackgroundJobService::class.java)
        backIntent.putExtra("taskType", fileName)
        backIntent.putExtra("fileName", fileName)
        // A service that is not running is started as a foreground service on Android O and later,
        // because those versions restrict starting background services. A running service just
        // receives the new intent through startService.
        if (!BackgroundJobService.running) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AndroidApiCompat.startForegroundService(viewModel.appContext, backIntent)
            } else {
                viewModel.appContext.startService(backIntent)
            }
        } else {
            viewModel.appContext.startService(backIntent)
        }

        viewModel.uiState.value = viewModel.uiState.value.copy(
            backgroundTaskFileWritten = true,
            backgroundTaskFileLoading = false
        )
        viewModel.closeEventSignal()
    }
}
