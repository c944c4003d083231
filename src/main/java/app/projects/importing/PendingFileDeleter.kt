/*
 * Deletes files whose URIs were queued as a JSON string array in private shared preferences, then
 * clears that queue.
 */
package app.projects.importing

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

suspend fun deletePendingFiles(viewModel: ProjectListViewModel) {
    val sharedPrefs = viewModel.context.getSharedPreferences(
        "file_delete_preferences",
        Context.MODE_PRIVATE
    )
    val fileUrisJson = sharedPrefs.getString("file_uri_list", null)
    // A missing key gives an empty list, so deleteFiles is skipped but the key removal below still
    // runs.
    val pendingFileUris = fileUrisJson?.let { json ->
        val array = JSONArray(json)
        List(array.length()) { index -> array.getString(index) }
    } ?: emptyList()

    if (pendingFileUris.isNotEmpty()) {
        viewModel.deleteFiles(pendingFileUris)
    }
    // The removal happens only after deleteFiles has returned.
    withContext(Dispatchers.Main) {
        viewModel.context.getSharedPreferences(
            "file_delete_preferences",
            Context.MODE_PRIVATE
        ).edit { remove("file_uri_list") }
    }
}
