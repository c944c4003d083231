/*
 * Copies each given Files item into the target project under a new id and passes each copy to the
 * view model's cleanFiles call, all running concurrently. Each finished copy raises the shared
 * selectionFlow count by one, and execute suspends until every copy is done.
 */
package app.projects.importing

import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ImportFilesAction(
    val scope: CoroutineScope,
    val position: Long,
    val files: List<Files>,
    val projectId: Long,
    val viewModel:ProjectListViewModel
) {

    suspend fun execute(){

        var entityIdCounter = position

        val jobs = files.map { files ->
            val entityId = ++entityIdCounter
            scope.async {
                val fileCopied = Files(
                    files.filesName,
                    files.filesURI,
                    files.fileType,
                    files.fileSize,
                    files.fileFormat,
                    files.orientation,
                    files.cleaned,
                    files.encrypted,
                    files.colorRandom,
                    projectId.toString(),
                    files.projectName,
                    entityId,
                    files.position,
                    files.duration,
                    files.thumbnailURI
                )
                viewModel.getNotesUseCase.cleanFiles(fileCopied)
                viewModel.selectionFlow.value += 1

            }
        }

        jobs.awaitAll()
    }
}
