/*
 * Removes the saved list of file URIs pending deletion, then resets the view model's
 * save-to-projects list and signal.
 */
package app.projects.importing

import android.content.Context

internal suspend fun ProjectListViewModel.clearPendingDeletes() {
    context.getSharedPreferences("file_delete_preferences", Context.MODE_PRIVATE)
        .edit()
        .remove("file_uri_list")
        .apply()

    _state.value = _state.value.copy(
        fileListSaveToProjects = emptyList(),
        saveToProjectsSignal = false,
    )
}
