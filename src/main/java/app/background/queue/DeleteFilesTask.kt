package app.background.queue

import android.content.Context
import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteFilesFromUriList(
    files: ArrayList<String?>,
    service: BackgroundJobService
) {
    // an exception ends the remaining deletes, but the cleanup below still runs
    try {
        for (path in files) {
            // null entries are skipped
            val file = path?.let { File(it) }
            //  delete file
            if (file?.exists() == true) file.delete()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // stored list is cleared and the service stopped on the main thread
    withContext(Dispatchers.Main) {
        service
            .getSharedPreferences("file_delete_preferences", Context.MODE_PRIVATE)
            .edit()
            .remove("file_uri_list")
            .apply()
        service.stopSelf()
    }
}

/** The service's delete job in the form DeleteFilesCoroutine launches it: deletes the files at [files]. */
class DeleteFilesTask(
    private val files: List<String?>,
    private val service: BackgroundJobService,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = deleteFilesFromUriList(ArrayList(files), service)
}
