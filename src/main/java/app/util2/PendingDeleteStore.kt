package app.util2

import android.content.Context
import androidx.core.content.edit

/**
 * Paths of files an import has written but no project holds yet. The project list deletes them
 * at its next start unless a save clears the list first.
 */
object PendingDeleteStore {

    fun addPendingFileUris(context: Context, paths: List<String>) {
        val preferences = context.getSharedPreferences("file_delete_preferences", Context.MODE_PRIVATE)
        val pending = preferences.getStringSet("file_uri_list", emptySet()).orEmpty() + paths
        preferences.edit { putStringSet("file_uri_list", pending) }
    }
}
