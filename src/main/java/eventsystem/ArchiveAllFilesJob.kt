package eventsystem

import com.veldelix.focs.feature_focs.domain.model.files.Files

/** Deletes the selected file-manager files, then runs the caller's follow-up (moveFunction). */
internal suspend fun ArchiveAllFilesJob(
    files: List<Files>,
    moveFunction: () -> Any?,
    viewModel: EventSystemViewModel,
    ids: List<String>
) {
    DeleteAllFilesAction(files, viewModel, ids).run()
    moveFunction()
}
