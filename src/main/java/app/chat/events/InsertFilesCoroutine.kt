/*
 * Sets the given project ID and color on every file in the list, in place, then passes each one to
 * the file repository's cleanFiles in list order.
 */
package app.chat.events

import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files

suspend fun insertFilesOut(
    files: ArrayList<Files>,
    projectId: String,
    color: RandomColor?,
    viewModel: FilesViewModel
) {
    files.forEach { 
        it.projectID = projectId
        it.colorRandom = color
        viewModel.fileRepository.cleanFiles(it)
    }
}
