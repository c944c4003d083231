package eventsystem

import com.veldelix.focs.feature_focs.domain.model.files.Files
import java.io.File

/**
 * Deletes the file manager's selected exported files (chosen by their paths) from the disk, closes the
 * selection, then runs the caller's follow-up (moveFunction, which reloads the list).
 */
internal suspend fun ArchiveAllFilesJob(
    files: List<Files>,
    moveFunction: () -> Any?,
    viewModel: EventSystemViewModel,
    ids: List<String>
) {
    files.filter { ids.contains(it.filesURI) }.forEach { File(it.filesURI).delete() }
    viewModel.closeEventSignal()
    moveFunction()
}
